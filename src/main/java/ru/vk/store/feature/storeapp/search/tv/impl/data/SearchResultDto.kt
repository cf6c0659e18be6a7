/*
 * Serializable search response holding element strings, a nullable continuation and a
 * searchQueryId.
 */
package ru.vk.store.feature.storeapp.search.tv.impl.data

import kotlinx.serialization.Serializable

@Serializable
internal data class SearchResultDto(
    val elements: List<String>,
    val continuation: String?,
    val searchQueryId: String,
)
