package ru.vk.store.feature.storeapp.selection.api.domain

/**
 * Тип отображения контента из подборки с обложкой
 */
enum class `Selection$WithCover$DisplayType` {

    /**
     * Полный
     */
    FULL,

    /**
     * Микро
     */
    MICRO,
}
