/*
 * Describes one linked app by its name, href and icon, all non-null strings.
 */
package com.fensalio.furniture.mods.domain

import androidx.annotation.Keep

@Keep
class OtherApp(
    val name: String,
    val href: String,
    val icon: String,
)
