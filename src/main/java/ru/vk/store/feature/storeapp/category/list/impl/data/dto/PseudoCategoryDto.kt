/*
 * Serializable shape of one pseudo-category entry, including its icon, app type and display
 * position.
 */
package ru.vk.store.feature.storeapp.category.list.impl.data.dto

import kotlinx.serialization.Serializable
import ru.vk.store.feature.storeapp.api.domain.AppType
import ru.vk.store.feature.storeapp.category.list.api.domain.CategoryIconColor
import ru.vk.store.feature.storeapp.category.list.api.domain.PseudoCategoryType

/**
 * categoryType and iconColor default to null, so decoding accepts input without them.
 */
@Serializable
public data class PseudoCategoryDto(
    val categoryType: PseudoCategoryType? = null,
    val categoryName: String,
    val iconUrl: String,
    val appType: AppType,
    val iconColor: CategoryIconColor? = null,
    val position: Int
)
