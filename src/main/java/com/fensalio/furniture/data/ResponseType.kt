/*
 * Holds a type's categories, one level below ResponseVersion's types.
 */
package com.fensalio.furniture.data

import androidx.annotation.Keep

@Keep
class ResponseType(
    val categories: List<ResponseCategory>,
)
