/*
 * Holds one tag's versions string, which mapVersions splits on comma-space.
 */
package com.fensalio.furniture.data

import androidx.annotation.Keep

@Keep
class ResponseTag(
    val versions: String,
)
