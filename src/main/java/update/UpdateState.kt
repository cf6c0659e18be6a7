/*
 * Models the update process as a closed set of states: idle, preparing, downloading with byte
 * progress, download completed, waiting for install confirmation or for a compatible installer,
 * confirmation shown, installing, success, and three error kinds for download, patching and
 * installing. Because the interface is sealed, a when over it can be exhaustive.
 */
package update

import ru.vk.store.feature.files.domain.ErrorType
import ru.vk.store.feature.rustore.update.api.domain.PatchingErrorType
import ru.vk.store.feature.rustore.update.api.domain.UpdateType
import ru.vk.store.lib.installer.model.InstallErrorType

sealed interface UpdateState {
    data object Idle : UpdateState
    data object PrepareDownloading : UpdateState
    /**
     * Progress is given as loaded out of size; for example, 512 loaded of 2048 means a quarter of
     * the bytes have arrived.
     */
    data class Downloading(val size: Long, val loaded: Long) : UpdateState
    data object DownloadCompleted : UpdateState
    /**
     * Each error state carries updateType and analyticsId, while errorMessage may be null.
     */
    data class DownloadError(
        val errorType: ErrorType,
        val updateType: UpdateType,
        val analyticsId: String,
        val errorMessage: String?
    ) : UpdateState

    data class PatchError(
        val errorType: PatchingErrorType,
        val updateType: UpdateType,
        val analyticsId: String,
        val errorMessage: String?
    ) : UpdateState

    /**
     * Holds an install session id and action, along with the analytics and dialog request ids that
     * go with the confirmation request.
     */
    data class WaitConfirmation(
        val sessionId: Int,
        val action: String,
        val analyticsId: String,
        val dialogRequestId: String
    ) : UpdateState

    data class WaitCompatibleInstaller(val filePath: String, val dialogRequestId: String) : UpdateState
    data object ConfirmationShown : UpdateState
    data object Installing : UpdateState
    data object Success : UpdateState
    data class InstallError(
        val errorType: InstallErrorType,
        val updateType: UpdateType,
        val analyticsId: String,
        val errorMessage: String?
    ) : UpdateState
}
