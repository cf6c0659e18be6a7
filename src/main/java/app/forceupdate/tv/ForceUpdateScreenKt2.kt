/*
 * Maps the store's update status to a button state and draws the force-update button from it.
 * toUpdateState turns a RuStoreUpdateStatus into an UpdateState, or null when there is no update.
 * ForceUpdateButton then picks the label and the click action from that state.
 */
package app.forceupdate.tv

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.button2.ColoredButton
import ru.vk.store.tv.R
import storeapp.details.mapping.ResourceStringProvider
import rustore.status.model.RuStoreUpdateStatus

@Composable
internal fun ForceUpdateButton(
    state: UpdateState,
    onUpdateRuStore: () -> Unit,
    onCancelUpdate: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // QueuedState and Downloading share the cancel label, because a click in either state cancels
    // the download.
    val strId = when (state) {
        is UpdateState.DownloadState -> R.string.update_rustore_button_download
        is UpdateState.QueuedState -> R.string.update_rustore_button_cancel
        is UpdateState.InstallingState -> R.string.update_rustore_button_installing
        is UpdateState.InstallState -> R.string.update_rustore_button_install
        is UpdateState.Downloading -> R.string.update_rustore_button_cancel
    }
    ColoredButton(
        text = ResourceStringProvider.getStringResource(strId),
        onClick = {
            when (state) {
                // A click starts or resumes the update from the two ready states, cancels from the
                // queued and downloading states, and does nothing while installing, where the
                // button is also disabled.
                UpdateState.DownloadState, UpdateState.InstallState -> onUpdateRuStore()
                UpdateState.QueuedState, is UpdateState.Downloading -> onCancelUpdate()
                UpdateState.InstallingState -> Unit
            }
        },
        modifier = modifier,
        width = 198.dp,
        enabled = state != UpdateState.InstallingState,
    )
}

/**
 * Returns null only for NoUpdate, so callers must handle having no state. Idle and UpdateAvailable
 * both show the download button, and this mapping never yields QueuedState.
 */
internal fun RuStoreUpdateStatus.toUpdateState(): UpdateState? {
    return when (this) {
        is RuStoreUpdateStatus.Downloaded -> UpdateState.InstallState
        is RuStoreUpdateStatus.Downloading -> UpdateState.Downloading(
            progress = this.progress,
            bytesLoaded = this.loaded,
        )

        is RuStoreUpdateStatus.Idle -> UpdateState.DownloadState
        is RuStoreUpdateStatus.UpdateAvailable -> UpdateState.DownloadState
        is RuStoreUpdateStatus.Installing -> UpdateState.InstallingState
        is RuStoreUpdateStatus.NoUpdate -> null
    }
}
