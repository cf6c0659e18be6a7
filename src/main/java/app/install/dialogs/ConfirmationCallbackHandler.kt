/*
 * Approves the pending package once the view model is available and clears its error. Nothing is
 * sent when no package is recorded.
 */
package app.install.dialogs

import install.dialog.DialogAction

internal class ConfirmationCallbackHandler(
    private val delegate: InstallingActivityDelegateImpl,
) {
    suspend fun handle() {
        val vm = delegate.eventsHolder.await()
        val packageName = vm.packageName ?: return
        vm.mutableErrorState.value = null
        vm.requestRepository.send(DialogAction.Approve(packageName))
    }
}
