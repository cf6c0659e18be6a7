/*
 * Commands for install dialogs. Most of them name one dialog by its id. The rest carry events to
 * skip or install state to sync from.
 */
package install.dialog

import app.install.error.InstallState
import ru.vk.store.lib.installer.model.InstallErrorType
import update.UpdateState

sealed interface DialogAction {
    /**
     * Reports a dialog that could not be displayed, along with its error type, message and
     * exception.
     */
    data class DisplayFailed(
        val dialogId: String,
        val type: InstallErrorType,
        val message: String,
        val error: RuntimeException,
    ) : DialogAction

    data class MarkAsShown(val dialogId: String) : DialogAction

    data class Approve(val dialogId: String) : DialogAction

    data class Cancel(val dialogId: String) : DialogAction

    /**
     * Lists install events whose notifications should be skipped instead of shown.
     */
    data class SuppressExisting(val notificationsToSkip: List<InstallEvent>) : DialogAction

    /**
     * Syncs from one UpdateState, whereas the next action syncs from a map of InstallState keyed
     * by string.
     */
    data class SyncFromRuStoreInstallState(val installState: UpdateState) : DialogAction

    data class SyncFromStoreAppInstallState(val installStates: Map<String, InstallState>) : DialogAction

    /**
     * Holds no data, so every instance is the same object.
     */
    data object ConsumeNotification : DialogAction
}
