/*
 * loading turns true once an accept starts; the continue button shows it and ignores presses.
 */
package app.ui.loadstate

data class OnboardingState(
    val loading: Boolean,
)
