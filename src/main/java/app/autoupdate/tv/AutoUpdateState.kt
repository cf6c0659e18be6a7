package app.autoupdate.tv

/**
 * Screen state: Initial before the first load, then Content holding the enabled flag.
 */
sealed class AutoUpdateState {
    data object Initial : AutoUpdateState()
    data class Content(val autoUpdateEnabled: Boolean) : AutoUpdateState()
}
