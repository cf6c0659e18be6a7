/*
 * Closed set of force-update button states. Only Downloading carries data, its progress and bytes
 * loaded; the other states are singleton objects.
 */
package app.forceupdate.tv

sealed class UpdateState {
    object DownloadState : UpdateState()
    object QueuedState : UpdateState()
    data class Downloading(
        val progress: Float,
        val bytesLoaded: Long,
    ) : UpdateState()
    object InstallingState : UpdateState()
    object InstallState : UpdateState()
}
