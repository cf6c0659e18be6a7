/*
 * Declares three copy-action states; being private, it is visible only inside this file.
 */
package ru.vk.store.feature.notification.center.impl.presentation

private enum class CopyState {
    INITIAL,        // Начальное состояние
    READY_TO_COPY,
    COPY_SUCCESS
}
