package ru.vk.store.feature.mine.apps.impl.presentation

/**
 * Вкладки в заголовке на экране "Мои приложения"
 */
enum class MineAppsTabRowItem {
    /**
     * Вкладка "Установлено"
     */
    INSTALLED,

    /**
     * Вкладка "Пропущено"
     */
    MISSED,
}
