package app.rustore.update

/**
 * Where the patch work stands: still running, finished, or failed.
 */
enum class PatchState {
    Running,
    Success,
    Failure,
}
