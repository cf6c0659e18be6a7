package ru.vk.store.feature.storeapp.install.impl.domain

import app.install.data.InstallTaskRepository as InstallTasksRepository
import ru.vk.store.feature.storeapp.install.impl.domain.InstallState as InstallTaskState

internal class FindPackageNameByTaskId(
    private val installTaskRepository: InstallTasksRepository
) {
    /**
     * Returns the key of the first loaded task whose state carries this session id, or null if
     * none does. States that map to null below never match.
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
     * With no else branch, a new state subtype must be given a branch here before this compiles.
     */
    private fun InstallTaskState.sessionId(): Int? = when (this) {
        is InstallTaskState.WaitUserPreApprove -> this.sessionId
        is InstallTaskState.PreApproveRequested -> this.sessionId
        is InstallTaskState.PreApproveShown -> this.sessionId
        is InstallTaskState.WaitConfirmation -> this.sessionId
        is InstallTaskState.ConfirmationShown -> this.sessionId
        is InstallTaskState.DownloadStage.ResumeDownload -> this.sessionId
        is InstallTaskState.Downloading -> this.sessionId
        is InstallTaskState.DownloadInterrupted -> this.sessionId
        is InstallTaskState.InstallingWithPackageInstaller -> this.sessionId
        is InstallTaskState.DownloadStage.PrepareDownload -> this.sessionId

        is InstallTaskState.Clearing,
        is InstallTaskState.WaitingForConstraints,
        is InstallTaskState.DownloadCompleted,
        is InstallTaskState.Installing,
        is InstallTaskState.InstallError,
        is InstallTaskState.PendingInstall,
        is InstallTaskState.PendingDownload,
        is InstallTaskState.PendingResumeDownload,
        is InstallTaskState.PreparePreApprove,
        is InstallTaskState.DownloadedFilesCheck,
        is InstallTaskState.DownloadError,
        is InstallTaskState.PatchApplying,
        is InstallTaskState.Success,
        is InstallTaskState.WaitCompatibleInstallStarted -> null
    }
}
