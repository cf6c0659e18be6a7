/*
 * Deprecated serializable page: content list, page number and total element count.
 */
package ru.vk.store.util.paging.model

import kotlinx.serialization.Serializable

@Deprecated("This class is deprecated")
@Serializable
data class Page<T>(
    val content: List<T>,
    val pageNumber: Int,
    val totalElements: Int,
)
