/*
 * Holds one non-null country_code string, written in snake_case, unlike CheckIpResponse2.
 */
package com.fensalio.furniture.mods.domain

import androidx.annotation.Keep

@Keep
class CheckIpResponse(
    val country_code: String,
)
