package ru.vk.store.feature.storeapp.selection.api.domain

/**
 * Тип отображения контента из подборки с обложкой и приложением в заголовке
 */
enum class `Selection$WithCoverApp$DisplayType` {

    /**
     * Полный
     */
    FULL,

    /**
     * Микро
     */
    MICRO,
}
