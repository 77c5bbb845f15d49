/*
 * Holds a category's tags, the middle level that ResponseVersion.mapVersions flattens.
 */
package com.fensalio.furniture.data

import androidx.annotation.Keep

@Keep
class ResponseCategory(
    val tags: List<ResponseTag>,
)
