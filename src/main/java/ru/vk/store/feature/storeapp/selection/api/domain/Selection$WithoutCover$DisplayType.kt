package ru.vk.store.feature.storeapp.selection.api.domain

/**
 * Тип отображения контента из подборки без обложки
 */
enum class `Selection$WithoutCover$DisplayType` {

    /**
     * Большие плитки приложений
     */
    MASSIF,

    /**
     * Сетка из покомпактней плиток
     */
    GRID,

    /**
     * Лента из покомпактней плиток
     */
    RAIL,
}
