package app.install.notice2

import app.install.error.InstallState
import ru.vk.store.feature.storeapp.install.notice.impl.presentation.ReadyToInstallNotifier

class NoticeFilterFunction(
    val observer: ReadyToInstallNotifier,
) {

    /**
     * Keeps the states that need a notice. Silent states and packages listed in appPackageNames
     * are dropped. An empty appPackageNames keeps every non-silent state.
     */
    suspend operator fun invoke(
        installStates: Map<String, InstallState>,
        appPackageNames: Set<String>,
    ): Map<String, InstallState> = installStates
        .filter { (packageName, state) ->
            val isSilent = when (state) {
                is InstallState.Pending -> state.isSilent
                is InstallState.Downloading -> state.isSilent
                is InstallState.Downloaded -> state.isSilent
                is InstallState.DownloadPaused -> state.isSilent
                is InstallState.DownloadError -> state.isSilent
                is InstallState.Unpacking -> state.isSilent
                is InstallState.Verifying -> state.isSilent
                is InstallState.Queued -> state.isSilent
                is InstallState.InstallError,
                is InstallState.Installing,
                is InstallState.Success,
                is InstallState.PackageNameChanged,
                is InstallState.WaitUserPreApproval,
                is InstallState.WaitConfirmation,
                is InstallState.WaitCompatibleInstaller,
                is InstallState.ConfirmationShown,
                -> false
            }

            if (isSilent) {
                return@filter false
            }

            when (packageName) {
                !in appPackageNames -> true
                else -> false
            }
        }
}
