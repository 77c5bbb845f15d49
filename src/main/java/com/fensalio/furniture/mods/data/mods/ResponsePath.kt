/*
 * Wraps one nullable path, used for ResponseMod's poster, screens and recipes.
 */
package com.fensalio.furniture.mods.data.mods

import androidx.annotation.Keep

@Keep
class ResponsePath(val path: String? = null)
