/*
 * Serializable navigation destination carrying the category name, the category string and the app
 * type to the content screen.
 */
package ru.vk.store.feature.storeapp.category.content.api.presentation

import kotlinx.serialization.Serializable
import app.navigation4.AppNavigator
import ru.vk.store.feature.storeapp.api.domain.AppType

@Serializable
data class CategoryContentDestination(
    val categoryName: String,
    val category: String,
    val appType: AppType,
): AppNavigator
