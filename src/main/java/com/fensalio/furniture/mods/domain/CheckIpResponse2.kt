/*
 * Holds the same single country code as CheckIpResponse, but under the camelCase name countryCode.
 */
package com.fensalio.furniture.mods.domain

import androidx.annotation.Keep

@Keep
class CheckIpResponse2(
    val countryCode: String,
)
