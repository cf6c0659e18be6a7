package app.ui5

/**
 * How long a snackbar stays on screen.
 */
enum class SnackbarDuration {
    Short,
}
