package ru.vk.store.util.compose.pager

/**
 * Возможные варианты прокрутки для навигации по элементам пейджера
 */
internal enum class ScrollType {

    /**
     * Пользователь скроллит влево
     */
    LEFT,

    /**
     * Пользователь скроллит вправо
     */
    RIGHT,

    /**
     * Пользователь не скроллит
     */
    NONE,
}
