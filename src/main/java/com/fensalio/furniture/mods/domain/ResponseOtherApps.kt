/*
 * Wraps the list of OtherApp entries under the links field.
 */
package com.fensalio.furniture.mods.domain

import androidx.annotation.Keep

@Keep
class ResponseOtherApps(
    val links: List<OtherApp>,
)
