package ru.vk.store.feature.storeapp.selection.api.domain

/**
 * Тип отображения контента из подборки похожих приложений
 */
enum class `Selection$Similar$DisplayType` {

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
