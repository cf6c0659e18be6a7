/*
 * Abandons installer sessions that no tracked install task still refers to. It first collects
 * session ids from the task states that carry one. It then takes the sessions listed by the
 * installer's mySessions and drops those still referenced or belonging to the store's own package.
 * Finally it logs the remaining ids and abandons them one by one. The tasks map is only read, and
 * its keys are ignored.
 */
package ru.vk.store.feature.storeapp.install.impl.domain

import logging.AppLogger
import ru.vk.store.feature.rustore.info.api.domain.RuStoreInfoProvider
import app.installer.model.InstallSessionData
import app.installer.session.SessionInstaller

internal class StaleSessionCleaner(
    private val installer: SessionInstaller,
    private val ruStoreInfoProvider: RuStoreInfoProvider,
) {

    /**
     * The when is an expression with no else branch, so every InstallState subtype must be listed
     * and a new one forces a choice here; states mapped to null leave their sessions open to
     * abandoning even if a session exists for them.
     */
    fun abandonStaleSessions(tasks: Map<String, InstallState>) {
        // Идентификаторы сессий, которые ещё используются задачами
        val activeSessions = tasks.values
            .mapNotNull { task ->
                when (task) {
                    is InstallState.InstallingWithPackageInstaller -> task.sessionId
                    is InstallState.WaitConfirmation -> task.sessionId
                    is InstallState.ConfirmationShown -> task.sessionId
                    is InstallState.WaitUserPreApprove -> task.sessionId
                    is InstallState.PreApproveRequested -> task.sessionId
                    is InstallState.PreApproveShown -> task.sessionId
                    is InstallState.DownloadInterrupted -> task.sessionId
                    is InstallState.DownloadedFilesCheck -> task.sessionId
                    is InstallState.Downloading -> task.sessionId
                    is InstallState.PendingDownload -> task.sessionId
                    is InstallState.PendingInstall -> task.sessionId
                    is InstallState.DownloadStage.PrepareDownload -> task.sessionId
                    is InstallState.DownloadStage.ResumeDownload -> task.sessionId
                    is InstallState.PendingResumeDownload -> task.sessionId
                    is InstallState.PreparePreApprove,
                        is InstallState.PatchApplying,
                        is InstallState.DownloadError,
                        is InstallState.InstallError,
                        is InstallState.Installing,
                        is InstallState.Success,
                        is InstallState.Clearing,
                        is InstallState.WaitingForConstraints,
                        is InstallState.WaitCompatibleInstallStarted,
                        is InstallState.DownloadCompleted -> null
                }
            }

        // Example: if tasks reference session 5 and mySessions lists 5 for some app, 7 for another
        // app and 9 for the store's own package, only session 7 passes the filter.
        val ruStoreSelfPackageName = ruStoreInfoProvider.getRuStorePackageName()
        // Собственные сессии RuStore не трогаем
        val staleSessions = installer
            .packageInstaller
            .mySessions
            .map { sessionInfo ->
                InstallSessionData(sessionInfo.appPackageName, sessionInfo.sessionId)
            }
            .filter { sessionInstallData ->
                sessionInstallData.sessionId !in activeSessions &&
                    sessionInstallData.packageName != ruStoreSelfPackageName
            }

        AppLogger.tag("NewInstallFlow")
        // joinToString uses its default ", " separator, so the log shows something like "7, 12";
        // with nothing to abandon it logs an empty id list.
        AppLogger.info("Abandon stale sessions with ids = ${staleSessions.joinToString { "" + it.sessionId }}")

        // Sessions are abandoned one at a time, so an exception thrown for one id ends the loop
        // and leaves the later sessions open.
        staleSessions.forEach { sessionData ->
            installer.abandonSession(sessionData.sessionId)
        }
    }
}
