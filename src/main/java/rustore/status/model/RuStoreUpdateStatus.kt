package rustore.status.model

/**
 * The store's own update as the screens show it: the download and install states of its update
 * task, or, with no task running, whether the installed version is older than the offered one.
 */
sealed interface RuStoreUpdateStatus {
    data object Idle : RuStoreUpdateStatus

    data class Downloading(val loaded: Long, val size: Long, val progress: Float) : RuStoreUpdateStatus

    data object Downloaded : RuStoreUpdateStatus

    data object Installing : RuStoreUpdateStatus

    data object UpdateAvailable : RuStoreUpdateStatus

    data object NoUpdate : RuStoreUpdateStatus
}
