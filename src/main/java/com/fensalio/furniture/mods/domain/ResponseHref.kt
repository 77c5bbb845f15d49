/*
 * Wraps one non-null href string, the same shape as ResponseRemoteConfig.
 */
package com.fensalio.furniture.mods.domain

import androidx.annotation.Keep

@Keep
class ResponseHref(
    val href: String,
)
