package ru.vk.store.louis.component.button

/**
 * Доступные состояния кнопки.
 */
enum class ButtonState {
    /**
     * A value holds exactly one of these states; states never combine.
     */
    DEFAULT, PROGRESS, DISABLED
}
