/*
 * Serializable holder for two category lists, content and contentGames, that are decoded together
 * from one payload.
 */
package ru.vk.store.feature.storeapp.category.list.impl.data.dto

import kotlinx.serialization.Serializable

@Serializable
internal data class StoreAppCategoriesDto(
    val content: List<StoreAppCategoryDto>,
    val contentGames: List<StoreAppCategoryDto>,
)
