/*
 * Two presentation forms: bottom sheet or dialog.
 */
package ru.vk.store.louis.mobile.components.dialog

public enum class AdaptiveDialogState {
    BOTTOM_SHEET,
    DIALOG
}
