package ru.vk.store.feature.showcase.animation.api.domain

/**
 * Ключ вкладки для сопоставления анимаций.
 *
 * @property INTERESTING Вкладка «Интересное».
 * @property APPS Вкладка «Приложения».
 * @property GAMES Вкладка «Игры».
 * @property DIGITAL_GOODS Вкладка «Цифровой товар».
 * @property MINE Вкладка «Моё».
 */
enum class TabAnimationKey {
    /**
     * Entry order fixes ordinal values, so reordering or inserting entries changes them.
     */
    INTERESTING,
    APPS,
    GAMES,
    DIGITAL_GOODS,
    MINE,
}
