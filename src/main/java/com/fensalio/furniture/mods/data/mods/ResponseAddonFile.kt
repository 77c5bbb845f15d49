/*
 * Describes one file entry in ResponseMod.files; every field is nullable and defaults to null.
 */
package com.fensalio.furniture.mods.data.mods

import androidx.annotation.Keep

@Keep
class ResponseAddonFile(
    val id: String? = null,
    val name: String? = null,
    val description: String? = null,
    val size: String? = null,
    val path: String? = null
)
