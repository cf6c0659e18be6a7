package ru.vk.store.lib.navigation

/**
 * Режим запуска внешних deeplink
 */
enum class ExternalDeeplinkMode {
    /** Стандартный запуск внешнего deeplink. */
    DEFAULT,

    /** Запускать внешний deeplink в новом activity task. */
    NEW_TASK
}
