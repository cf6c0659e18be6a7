package ru.vk.store.lib.navigation

/**
 * Политика обработки сохраненного стека при обработке внешних ссылок
 */
enum class ExternalStackPolicy {
    /** Сбрасывает сохраненный стек. */
    REPLACE,

    /** Оставляет сохраненный стек. */
    KEEP
}
