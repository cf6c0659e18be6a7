/*
 * Selects which install states may still get a reminder. An entry is kept only if its task is not
 * part of the rapid flow and its package is not already in appPackageNames.
 */
package app.install.notice2

import app.install.error.InstallState
import ru.vk.store.feature.storeapp.install.notice.impl.presentation.ReadyToInstallAppObserver

internal class NoticeFilterFunction(
    val observer: ReadyToInstallAppObserver,
) {

    suspend operator fun invoke(
        installStates: Map<String, InstallState>,
        appPackageNames: Set<String>,
    ): Map<String, InstallState> = installStates
        .filter { (packageName, state) ->
            // A silent task is one of the rapid flow (its states' rapidFlow).
            val isSilent = when (state) {
                is InstallState.Pending -> state.rapidFlow
                is InstallState.PrepareDownload -> state.rapidFlow
                is InstallState.Downloading -> state.rapidFlow
                is InstallState.DownloadCompleted -> state.rapidFlow
                is InstallState.DownloadInterrupted -> state.rapidFlow
                is InstallState.DownloadError -> state.rapidFlow
                is InstallState.Clearing -> state.rapidFlow
                is InstallState.DownloadedFilesCheck -> state.rapidFlow
                is InstallState.InstallError,
                is InstallState.Installing,
                is InstallState.Success,
                is InstallState.WaitingForConstraints,
                is InstallState.WaitUserPreApproval,
                is InstallState.WaitConfirmation,
                is InstallState.WaitCompatibleInstaller,
                is InstallState.ConfirmationShown,
                -> false
            }

            if (isSilent) {
                return@filter false
            }

            // Packages already listed are dropped: with states for a and b and appPackageNames
            // {b}, only a remains, provided a is not silent.
            when (packageName) {
                !in appPackageNames -> true
                else -> false
            }
        }
}
