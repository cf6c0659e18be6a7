package ru.vk.store.feature.storeapp.category.list.api.presentation

import kotlinx.serialization.Serializable
import navigation.Destination
import ru.vk.store.feature.storeapp.api.domain.AppType

/**
 * Навигационный маршрут экрана выбора категорий.
 *
 * @property appType Тип приложения.
 * @property selectedCategories Идентификаторы выбранных категорий.
 * @property shownCategories Показываемые категории; null если не заданы.
 * @property forceDarkTheme Принудительно использовать тёмную тему.
 */
@Serializable
data class CategoryPickerDestination(
    val appType: AppType,
    val selectedCategories: Set<String>,
    val shownCategories: List<String>? = null,
    val forceDarkTheme: Boolean = false,
) : Destination
