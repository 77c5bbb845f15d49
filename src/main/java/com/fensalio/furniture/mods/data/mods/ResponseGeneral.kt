/*
 * Wraps a list of ResponseMod items, empty by default, with an optional total.
 */
package com.fensalio.furniture.mods.data.mods

import androidx.annotation.Keep

@Keep
class ResponseGeneral(
    val data: List<ResponseMod> = emptyList(),
    val total: Int? = null
)
