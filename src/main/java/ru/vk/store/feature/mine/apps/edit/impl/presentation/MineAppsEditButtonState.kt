/*
 * Two-value button state, either SELECT_ALL or RESET_ALL, with no other cases.
 */
package ru.vk.store.feature.mine.apps.edit.impl.presentation

enum class MineAppsEditButtonState {
    SELECT_ALL, RESET_ALL
}
