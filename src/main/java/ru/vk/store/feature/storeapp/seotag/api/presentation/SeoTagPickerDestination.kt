package ru.vk.store.feature.storeapp.seotag.api.presentation

import kotlinx.serialization.Serializable
import navigation.Destination
import ru.vk.store.feature.storeapp.api.domain.AppType

/**
 * Навигационный маршрут экрана выбора SEO-тегов.
 *
 * @property appType Тип приложения.
 * @property selectedIds Выбранные ID тегов.
 * @property forceDarkTheme Принудительно использовать тёмную тему.
 */
@Serializable
data class SeoTagPickerDestination(
    val appType: AppType,
    val selectedIds: List<Long>,
    val forceDarkTheme: Boolean = false,
) : Destination
