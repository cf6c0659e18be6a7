/*
 * Turns the compatible installer activity's result code into a dialog outcome for the shared view
 * model. It suspends on the delegate's eventsHolder until OnCreateViewModelCollector publishes the
 * view model. OK sends Approve and Canceled sends Cancel, each for the current package with any
 * error cleared. Every other code is reported as an UNKNOWN install error.
 */
package app.install.dialogs

import android.app.Activity
import androidx.activity.result.ActivityResult
import install.dialog.DialogAction
import ru.vk.store.lib.installer.model.InstallErrorType

internal class CompatibleInstallerResultHandler(
    private val delegate: InstallingActivityDelegateImpl,
    private val activityResult: ActivityResult,
) {
    suspend fun handle() {
        val vm = delegate.eventsHolder.await()
        when (activityResult.resultCode) {
            Activity.RESULT_OK -> {
                // With no package name recorded, the result is dropped: no action is sent and the
                // error state stays as it is.
                val packageName = vm.packageName ?: return
                vm.mutableErrorState.value = null
                vm.requestRepository.send(DialogAction.Approve(packageName))
            }
            Activity.RESULT_CANCELED -> {
                val packageName = vm.packageName ?: return
                vm.mutableErrorState.value = null
                vm.requestRepository.send(DialogAction.Cancel(packageName))
            }
            else -> {
                vm.onInstallError(
                    message = "Compatible installer return error",
                    type = InstallErrorType.UNKNOWN,
                )
            }
        }
    }
}
