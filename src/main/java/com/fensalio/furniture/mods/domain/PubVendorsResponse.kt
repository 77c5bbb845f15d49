/*
 * Holds one flag, is_request_in_eea_or_unknown, as a non-null Boolean.
 */
package com.fensalio.furniture.mods.domain

import androidx.annotation.Keep

@Keep
class PubVendorsResponse(
    val is_request_in_eea_or_unknown: Boolean,
)
