package app.ui5

/**
 * What a snackbar shows besides its text: an optional action label, and how long it stays.
 */
interface SnackbarVisuals {
    val actionLabel: String?
    val duration: SnackbarDuration
}
