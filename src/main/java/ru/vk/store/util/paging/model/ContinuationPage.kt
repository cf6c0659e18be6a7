/*
 * Serializable page of elements with a nullable continuation string and count.
 */
package ru.vk.store.util.paging.model

import kotlinx.serialization.Serializable

@Serializable
data class ContinuationPage<T>(
    val elements: List<T>,
    val continuation: String?,
    val elementsCount: Int,
)
