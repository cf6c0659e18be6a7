/*
 * Lists the states of an app's download, install and purchase controls; data classes carry
 * download progress as a float with bytes loaded, a price or a preorder flag, while objects mark
 * phases with no data.
 */
package store.download

sealed class DownloadState {

    data object IdleDownload : DownloadState()
    data object PendingDownload : DownloadState()
    data class ResumeDownload(val progress: Float, val bytesLoaded: Long) : DownloadState()
    data object WaitConstraint : DownloadState()
    data class Downloading(val progress: Float, val bytesLoaded: Long) : DownloadState()

    data object IdleInstall : DownloadState()
    data object Installing : DownloadState()
    data object IdleUpdate : DownloadState()
    data object Uninstalling : DownloadState()
    data object Open : DownloadState()
    data object RestoreArchived : DownloadState()
    data object RestoreDisabled : DownloadState()
    data class Purchase(val price: Int) : DownloadState()
    data class Preorder(val ordered: Boolean) : DownloadState()
}
