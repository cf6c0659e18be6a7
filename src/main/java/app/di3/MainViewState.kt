/*
 * Immutable menu state that holds only the auto-update flag.
 */
package app.di3

data class MainViewState(
    val autoUpdateEnabled: Boolean
)
