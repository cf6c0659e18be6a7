/*
 * Defines the kinds of snackbar that can be shown, each as a SnackbarVisuals with a message, a
 * duration, an optional action label and click handler, and an optional dismiss callback. Apart
 * from AsyncImage, the variants have the same fields and differ only by their class. The data
 * classes default to a short duration with no action and no dismiss handler, so callers usually
 * pass only text. AsyncImage adds an image URL and an optional description.
 */
package ui.snackbar

import app.ui5.SnackbarDuration
import app.ui5.SnackbarVisuals

sealed class SnackbarMessage : SnackbarVisuals {

    abstract val message: String

    abstract val onActionClick: (() -> Unit)?

    abstract val onDismiss: (() -> Unit)?

    class Empty : SnackbarMessage() {
        // Empty is a plain class, not a data class, so two separate instances are never equal. Its
        // message is empty text and it has no action.
        override val message: String = ""
        override val duration: SnackbarDuration = SnackbarDuration.Short
        override val onDismiss: (() -> Unit)? = null
        override val actionLabel: String? = null
        override val onActionClick: (() -> Unit)? = null
    }

    /**
     * Дефолтный снек с только сообщением.
     */
    data class NoIcon(
        override val message: String,
        override val duration: SnackbarDuration = SnackbarDuration.Short,
        override val onDismiss: (() -> Unit)? = null,
        override val actionLabel: String? = null,
        override val onActionClick: (() -> Unit)? = null,
    ) : SnackbarMessage()

    /**
     * Снек, информирующий как о чем-то позитивном для пользователя
     */
    data class Positive(
        override val message: String,
        override val duration: SnackbarDuration = SnackbarDuration.Short,
        override val onDismiss: (() -> Unit)? = null,
        override val actionLabel: String? = null,
        override val onActionClick: (() -> Unit)? = null,
    ) : SnackbarMessage()

    /**
     * showCritical and showDefaultError both build this variant.
     */
    data class Critical(
        override val message: String,
        override val duration: SnackbarDuration = SnackbarDuration.Short,
        override val onDismiss: (() -> Unit)? = null,
        override val actionLabel: String? = null,
        override val onActionClick: (() -> Unit)? = null,
    ) : SnackbarMessage()

    data class AsyncImage(
        val imageUrl: String,
        override val message: String,
        val description: String? = null,
        override val duration: SnackbarDuration = SnackbarDuration.Short,
        override val onDismiss: (() -> Unit)? = null,
        override val actionLabel: String? = null,
        override val onActionClick: (() -> Unit)? = null,
    ) : SnackbarMessage()
}
