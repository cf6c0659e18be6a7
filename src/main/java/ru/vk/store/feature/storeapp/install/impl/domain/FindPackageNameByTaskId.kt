/*
 * Finds which package's install task owns a given installer session id by scanning every stored
 * install task.
 */
package ru.vk.store.feature.storeapp.install.impl.domain

import app.install.data.InstallTaskRepository

internal class FindPackageNameByTaskId(
    private val installTaskRepository: InstallTaskRepository
) {
    /**
     * Returns the key of the first matching entry in the map's iteration order. It returns null
     * when the task map is empty or no state carries this id. If two tasks share an id, only the
     * first is returned.
     */
    suspend fun findPackageName(taskId: Int): String? {
        return installTaskRepository.loadInstallTasks()
            .entries
            .firstOrNull { (_, state) ->
                state.sessionId() == taskId
            }
            ?.key
    }

    /**
     * Only states tied to an installer session (pre-approval, confirmation, download and
     * package-installer install) expose an id. Every other state maps to null, and null never
     * equals the Int taskId. This when expression has no else branch, so each new InstallState
     * subtype must be placed in one group here.
     */
    private fun InstallState.sessionId(): Int? = when (this) {
        is InstallState.WaitUserPreApprove -> this.sessionId
        is InstallState.PreApproveRequested -> this.sessionId
        is InstallState.PreApproveShown -> this.sessionId
        is InstallState.WaitConfirmation -> this.sessionId
        is InstallState.ConfirmationShown -> this.sessionId
        is InstallState.DownloadStage.ResumeDownload -> this.sessionId
        is InstallState.Downloading -> this.sessionId
        is InstallState.DownloadInterrupted -> this.sessionId
        is InstallState.InstallingWithPackageInstaller -> this.sessionId
        is InstallState.DownloadStage.PrepareDownload -> this.sessionId

        is InstallState.Clearing,
        is InstallState.WaitingForConstraints,
        is InstallState.DownloadCompleted,
        is InstallState.Installing,
        is InstallState.InstallError,
        is InstallState.PendingInstall,
        is InstallState.PendingDownload,
        is InstallState.PendingResumeDownload,
        is InstallState.PreparePreApprove,
        is InstallState.DownloadedFilesCheck,
        is InstallState.DownloadError,
        is InstallState.PatchApplying,
        is InstallState.Success,
        is InstallState.WaitCompatibleInstallStarted -> null
    }
}
