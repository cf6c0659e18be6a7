/*
 * A closed set of immutable request messages for an app download-and-install pipeline, with one
 * data class per kind of step or event. Variants carry a package name, and many also carry an
 * ApkSource priority, download or installer details, or analytics fields. Data classes compare by
 * value, so two requests of the same variant with equal fields are equal.
 */
package ru.vk.store.feature.storeapp.install.impl.domain

import analytics.AnalyticsParams
import app.download2.DownloadNotification
import app.download2.FileSegments
import app.install.check.FileHashInfo
import app.install.error.ApkSource
import app.install3.AppDownloadInfo
import app.installer.model.InstallCheckResult
import ru.vk.store.feature.storeapp.install.api.domain.DownloadErrorType
import ru.vk.store.feature.storeapp.install.api.domain.SignatureFingerprint
import ru.vk.store.lib.installer.FileType
import ru.vk.store.lib.installer.model.ConstraintsErrorType
import ru.vk.store.lib.installer.model.InstallErrorType
import ru.vk.store.lib.installer.model.InstallerType
import ru.vk.store.lib.primitive.common.Url

/**
 * Sealed, so a `when` over InstallRequest can be exhaustive with no else branch; adding a variant
 * makes every such `when` fail to compile until it handles the new case.
 */
sealed interface InstallRequest {

    /**
     * Callers that omit the last two flags get true for both, while the other optional flags
     * default to false; extraEventParams and priority have no defaults and must always be passed.
     */
    data class Enqueue(
        val packageName: String,
        val appId: Long,
        val appName: String,
        val appIconUrl: Url,
        val versionCode: Long,
        val installedAppFingerprints: List<SignatureFingerprint>,
        val onlyDownload: Boolean = false,
        val installOnForeground: Boolean = false,
        val universalApkRequired: Boolean = false,
        val preApproveAvailable: Boolean = false,
        val extraEventParams: AnalyticsParams,
        val priority: ApkSource,
        val rapidFlow: Boolean = false,
        val ignoreInstallConstraints: Boolean = true,
        val bypassNetworkRestriction: Boolean = true
    ) : InstallRequest

    /**
     * Cancel analytics arrive as a plain string map, unlike the AnalyticsParams type used by
     * Enqueue.
     */
    data class CancelDownload(val packageName: String, val cancelEventParams: Map<String, String>) : InstallRequest

    /**
     * sourceAppVersionCode, notification and sessionId may each be null, so code reading this
     * request has to handle their absence.
     */
    data class Download(
        val packageName: String,
        val downloadInfo: AppDownloadInfo,
        val sourceAppVersionCode: Long?,
        val onlyDownload: Boolean,
        val installOnForeground: Boolean,
        val notification: DownloadNotification?,
        val priority: ApkSource,
        val sessionId: Int?,
        val isSourceApkSizeAllowed: Boolean
    ) : InstallRequest

    /**
     * Unlike Enqueue, universalApkRequired defaults to true here, and universalApkReDownloading
     * also defaults to true.
     */
    data class ReDownload(
        val packageName: String,
        val onlyDownload: Boolean,
        val installedAppFingerprints: List<SignatureFingerprint>,
        val universalApkRequired: Boolean = true,
        val installOnForeground: Boolean,
        val universalApkReDownloading: Boolean = true,
        val priority: ApkSource,
        val bypassNetworkRestriction: Boolean = true
    ) : InstallRequest

    data class SaveDownloadedApk(val packageName: String) : InstallRequest

    data class ResumeInterruptedDownload(val packageName: String, val manualResume: Boolean) : InstallRequest

    /**
     * fileSegments is nullable, so a progress update may carry only a byte count.
     */
    data class SetDownloadProgress(
        val packageName: String,
        val bytesLoaded: Long,
        val fileSegments: FileSegments?,
        val priority: ApkSource
    ) : InstallRequest

    data class ProcessSuccess(val packageName: String, val installerType: InstallerType) : InstallRequest

    data class ProcessDownloadError(
        val packageName: String,
        val errorMessage: String,
        val errorType: DownloadErrorType,
        val priority: ApkSource,
        val fileSegments: FileSegments?
    ) : InstallRequest

    /**
     * filesHashes may hold null entries, so its size and its count of real hashes can differ;
     * patchedApkHash is null when no hash is given.
     */
    data class CheckDownloadedFiles(
        val packageName: String,
        val versionCode: Long,
        val onlyDownload: Boolean,
        val installOnForeground: Boolean,
        val analyticId: String,
        val priority: ApkSource,
        /**
         * Хеши скачанных файлов.
         */
        val filesHashes: List<FileHashInfo?>,
        /**
         * Хеш патченного apk.
         */
        val patchedApkHash: String?,
    ) : InstallRequest

    data class Install(
        val packageName: String,
        val installerType: InstallerType,
        val versionCode: Long,
        val fileTypes: Set<FileType>,
        val priority: ApkSource,
    ) : InstallRequest

    data class RecognizeUserReaction(val packageName: String, val sessionId: Int) : InstallRequest

    data class CancelWait(val packageName: String, val constraintsErrorType: ConstraintsErrorType) : InstallRequest

    data class ConstraintsAreMet(val packageName: String) : InstallRequest

    /**
     * Holds the same fields as ProcessDownloadCompleted, but equality also depends on the class,
     * so the two never compare equal.
     */
    data class ApplyPatch(
        val packageName: String,
        val versionCode: Long,
        val onlyDownload: Boolean,
        val installOnForeground: Boolean,
        val analyticId: String,
        val priority: ApkSource,
    ) : InstallRequest

    data class ProcessDownloadCompleted(
        val packageName: String,
        val versionCode: Long,
        val onlyDownload: Boolean,
        val installOnForeground: Boolean,
        val analyticId: String,
        val priority: ApkSource,
    ) : InstallRequest

    data class ProcessPackageInstallerStart(
        val packageName: String,
        val sessionId: Int
    ) : InstallRequest

    /**
     * packageName may be null here, which leaves sessionId as the only field that is always
     * present.
     */
    data class ProcessPackageInstallerSuccess(
        val packageName: String?,
        val sessionId: Int
    ) : InstallRequest

    /**
     * Both packageName and sessionId may be null, so an error can arrive without either
     * identifier; errorMessage and installerType are always set.
     */
    data class ProcessInstallError(
        val packageName: String?,
        val sessionId: Int?,
        val errorMessage: String,
        val installErrorType: InstallErrorType,
        val installerType: InstallerType
    ) : InstallRequest

    /**
     * action is a free-form String that this type does not check.
     */
    data class ConfirmInstall(
        val packageName: String?,
        val action: String,
        val sessionId: Int
    ) : InstallRequest

    data class PerformClearing(val packageName: String, val afterSuccess: Boolean) : InstallRequest

    data class RemoveTask(val packageName: String) : InstallRequest

    /**
     * appLabel is a nullable CharSequence, so it can be styled text rather than a plain String.
     */
    data class PreApproveRequested(
        val packageName: String,
        val appLabel: CharSequence?,
        val sessionId: Int
    ) : InstallRequest

    data class ConfirmPreApproval(
        val sessionId: Int,
        val packageName: String?,
        val action: String
    ) : InstallRequest

    data class PreApproved(
        val sessionId: Int,
        val packageName: String?
    ) : InstallRequest

    /**
     * errorMessage is nullable here, unlike in ProcessInstallError.
     */
    data class ProcessPreApprovalError(
        val sessionId: Int,
        val packageName: String?,
        val installErrorType: InstallErrorType,
        val errorMessage: String?
    ) : InstallRequest

    /**
     * Unlike the other session-based variants, packageName is non-null here.
     */
    data class SendBaselineStatus(
        val sessionId: Int,
        val packageName: String,
        val result: InstallCheckResult
    ) : InstallRequest
}
