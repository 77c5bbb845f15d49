/*
 * Flattens types, categories and tags into one list of distinct, non-blank version strings.
 */
package com.fensalio.furniture.data

import androidx.annotation.Keep

@Keep
class ResponseVersion(
    val types: List<ResponseType>,
) {
    /**
     * For example, tags "1.2, 1.3" and "1.3, " give ["1.2", "1.3"], because the trailing split
     * item "" is dropped.
     */
    fun mapVersions(): List<String> = types.map { it.categories }
        .flatten()
        .map { it.tags }
        .flatten()
        .map { it.versions.split(", ") }
        .flatten()
        .distinct()
        .filter { it.isNotBlank() }
}
