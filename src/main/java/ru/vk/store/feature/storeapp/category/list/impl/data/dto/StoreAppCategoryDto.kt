/*
 * Serializable record for one store category, holding its key, display name and icon URL.
 */
package ru.vk.store.feature.storeapp.category.list.impl.data.dto

import kotlinx.serialization.Serializable
import ru.vk.store.feature.storeapp.api.domain.AppType
import ru.vk.store.feature.storeapp.category.list.api.domain.CategoryIconColor

/**
 * The fields with defaults may be missing from the input: appCount and iconColor then become null,
 * and appType falls back to AppType.MAIN.
 */
@Serializable
internal data class StoreAppCategoryDto(
    val category: String,
    val categoryName: String,
    val iconUrl: String,
    val appCount: Int? = null,
    val appType: AppType = AppType.MAIN,
    val iconColor: CategoryIconColor? = null,
)
