/*
 * Answers two questions for installer events: whether a package is RuStore itself, and whether the
 * current self-update task is in an installer stage for a given number. The package name comes
 * from RuStoreInfoProvider. The current task comes from the first value of the update repository's
 * task flow.
 */
package ru.vk.store.feature.rustore.update.impl.domain

import ru.vk.store.feature.rustore.info.api.domain.RuStoreInfoProvider
import app.installer.InstallerController
import kotlinx.coroutines.flow.first
import app.rustore.update.InstallRequestQueue
import app.rustore.update.RuStoreUpdateRepositoryImpl

class UpdateInstallChecker(
    private val installer: InstallerController,
    val updateRequestRepository: InstallRequestQueue,
    private val ruStoreUpdateRepository: RuStoreUpdateRepositoryImpl,
    private val ruStoreInfoProvider: RuStoreInfoProvider,
) {
    /**
     * Exact string comparison with RuStore's own package name.
     */
    fun isRuStorePackage(packageName: String?) = packageName == ruStoreInfoProvider.packageName()

    /**
     * Reads only the first emitted task, so the answer reflects the state at call time. It is true
     * only for the three installer states whose sessionId equals the argument, e.g.
     * WaitConfirmation with sessionId 42 and argument 42. Null and every other state give false,
     * and having no else branch makes any new task type require a decision here.
     */
    suspend fun isInstallingVersion(versionCode: Int): Boolean {
        val ruStoreTask = ruStoreUpdateRepository.getRuStoreTask().first()
        return when (ruStoreTask) {
            null -> false
            is RuStoreUpdateTask.PrepareDownloading -> false
            is RuStoreUpdateTask.Downloading -> false
            is RuStoreUpdateTask.Patching -> false
            is RuStoreUpdateTask.DownloadCompleted -> false
            is RuStoreUpdateTask.DownloadPatchCompleted -> false
            is RuStoreUpdateTask.Installing -> false
            is RuStoreUpdateTask.WaitCompatibleInstaller -> false
            is RuStoreUpdateTask.DownloadError -> false
            is RuStoreUpdateTask.InstallError -> false
            is RuStoreUpdateTask.PatchError -> false
            is RuStoreUpdateTask.Success -> false
            is RuStoreUpdateTask.InstallingWithPackageInstaller -> ruStoreTask.sessionId == versionCode
            is RuStoreUpdateTask.WaitConfirmation -> ruStoreTask.sessionId == versionCode
            is RuStoreUpdateTask.ConfirmationShown -> ruStoreTask.sessionId == versionCode
        }
    }
}
