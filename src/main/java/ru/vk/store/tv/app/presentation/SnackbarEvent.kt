/*
 * Defines the one-shot events that MainActivity turns into snackbars.
 */
package ru.vk.store.tv.app.presentation

/**
 * Because the interface is sealed, the when in ObserveSnackbarEvents must handle every variant.
 */
sealed interface SnackbarEvent {

    data object DefaultError : SnackbarEvent {
        override fun toString(): String {
            return "DefaultError"
        }
    }

    data class InstallSuccess(
        val appName: String,
        val iconUrl: String
    ) : SnackbarEvent {
        override fun toString(): String {
            return "InstallSuccess(appName=${appName}, iconUrl=${iconUrl})"
        }
    }
}
