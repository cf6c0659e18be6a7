/*
 * Describes each stage an app install task can be in as one sealed set of immutable data classes.
 * The stages cover queueing, download, file checks, waiting on constraints or the user,
 * installing, and the final success or error. Each state carries only the fields its stage needs,
 * so consumers branch on the concrete type with `when` to read them. Download progress is given as
 * byte counts, and later stages are identified by version codes and dates.
 */
package app.install.error

import kotlin.time.Instant
import ru.vk.store.feature.storeapp.install.api.domain.DownloadErrorType
import ru.vk.store.lib.installer.model.InstallErrorType
import ru.vk.store.lib.installer.model.InstallerType

/**
 * Because the interface is sealed, every implementation is one of the classes below, and a `when`
 * without else over InstallState is checked for exhaustiveness by the compiler. canContinue uses
 * else instead, so Clearing, DownloadedFilesCheck and DownloadError yield false even though they
 * carry rapidFlow.
 */
sealed interface InstallState {
    /**
     * Whether the task waits, paused, for the user to continue it: a task of the rapid flow, while
     * it is queued, downloading or downloaded (such completed downloads are not offered as ready
     * to install either).
     */
    val canContinue: Boolean
        get() = when (this) {
            is Pending -> rapidFlow
            is PrepareDownload -> rapidFlow
            is Downloading -> rapidFlow
            is DownloadInterrupted -> rapidFlow
            is DownloadCompleted -> rapidFlow
            else -> false
        }

    data class Pending(
        val universalApkRedownloading: Boolean,
        val rapidFlow: Boolean,
    ) : InstallState

    data class PrepareDownload(
        val universalApkRedownloading: Boolean,
        val rapidFlow: Boolean,
        val appId: Long,
        val firstInstall: Boolean,
        val priority: ApkSource,
        val onlyDownload: Boolean,
        val preApprovalAccepted: Boolean,
    ) : InstallState

    /**
     * Progress is bytesLoaded out of totalBytes, so 25 of 100 is a quarter done; the class itself
     * does not check that bytesLoaded stays within totalBytes.
     */
    data class Downloading(
        val bytesLoaded: Long,
        val totalBytes: Long,
        val rapidFlow: Boolean,
    ) : InstallState

    data class Clearing(
        val installSuccessful: Boolean,
        val rapidFlow: Boolean,
    ) : InstallState

    /**
     * Keeps the byte counts reached before the interruption, in the same form as Downloading.
     */
    data class DownloadInterrupted(
        val bytesLoaded: Long,
        val totalBytes: Long,
        val rapidFlow: Boolean,
        val firstInstall: Boolean,
    ) : InstallState

    data class DownloadCompleted(
        val completedDate: Instant,
        val versionCode: Long,
        val installOnForeground: Boolean,
        val rapidFlow: Boolean,
        val priority: ApkSource,
    ) : InstallState

    data class DownloadedFilesCheck(
        val versionCode: Long,
        val installOnForeground: Boolean,
        val rapidFlow: Boolean,
    ) : InstallState

    data class WaitingForConstraints(
        val versionCode: Long,
        val appName: String,
    ) : InstallState

    /**
     * startDate is nullable, so readers must handle an install with no recorded start.
     */
    data class Installing(
        val versionCode: Long,
        val startDate: Instant?,
    ) : InstallState

    data class WaitUserPreApproval(
        val action: String,
        val sessionId: Int,
        val analyticId: String,
        val firstInstall: Boolean,
        val dialogRequestId: String,
    ) : InstallState

    data class ConfirmationShown(
        val versionCode: Long,
    ) : InstallState

    /**
     * Unlike WaitUserPreApproval, this stage also records versionCode and the ApkSource priority
     * alongside the session id.
     */
    data class WaitConfirmation(
        val action: String,
        val sessionId: Int,
        val analyticId: String,
        val versionCode: Long,
        val firstInstall: Boolean,
        val dialogRequestId: String,
        val priority: ApkSource,
    ) : InstallState

    data class WaitCompatibleInstaller(
        val analyticId: String,
        val filePath: String,
        val firstInstall: Boolean,
        val dialogRequestId: String,
    ) : InstallState

    data class DownloadError(
        val appId: Long,
        val appName: String,
        val message: String,
        val errorType: DownloadErrorType,
        val firstInstall: Boolean,
        val analyticId: String,
        val rapidFlow: Boolean,
        val versionCode: Long,
    ) : InstallState

    data class Success(
        val appId: Long,
        val versionCode: Long,
        val firstInstall: Boolean,
        val analyticId: String,
        val createDate: Instant,
        val priority: ApkSource,
    ) : InstallState

    data class InstallError(
        val appId: Long,
        val appName: String,
        val message: String,
        val errorType: InstallErrorType,
        val versionCode: Long,
        val firstInstall: Boolean,
        val analyticId: String,
        val installerType: InstallerType,
    ) : InstallState
}
