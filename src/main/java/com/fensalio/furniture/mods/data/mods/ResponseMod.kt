/*
 * Holds one mod's data; most fields are nullable and default to null, but files defaults to an
 * empty list and screens and recipes are non-null.
 */
package com.fensalio.furniture.mods.data.mods

import androidx.annotation.Keep

@Keep
class ResponseMod(
    val id: String? = null,
    val name: String? = null,
    val description: String? = null,
    val shortDesc: String? = null,
    val poster: ResponsePath? = null,
    val files: List<ResponseAddonFile>? = emptyList(),
    val screens: List<ResponsePath> = emptyList(),
    val recipes: List<ResponsePath> = emptyList(),
    val instructions: String? = null,
    val type: String? = null,
    val version: String? = null,
)
