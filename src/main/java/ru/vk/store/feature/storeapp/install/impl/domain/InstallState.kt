/*
 * Defines the per-app install state as a sealed hierarchy of immutable data classes, one for each
 * stage from queuing a download through downloading, file checks, patching, pre-approval,
 * confirmation and installing, to success, error or clearing. Every state exposes appId, appName,
 * versionCode, analyticsData and priority, so callers can read these without knowing the concrete
 * variant. Because the interface is sealed, a `when` over InstallState must handle every variant
 * listed here or have an else branch. The classes have no behaviour: a state changes by building a
 * new value, usually through the data-class `copy`. Fields that outlive one stage, such as
 * fingerprints, session ids, flags and download progress, are repeated on each state that needs
 * them.
 */
package ru.vk.store.feature.storeapp.install.impl.domain

import app.install3.AnalyticsData
import app.install.download.AppLabel
import kotlin.time.Instant
import app.install.check.FileHashInfo
import app.download2.FileSegments
import app.install.error.ApkSource
import ru.vk.store.feature.storeapp.install.api.domain.DownloadErrorType
import ru.vk.store.feature.storeapp.install.api.domain.SignatureFingerprint
import ru.vk.store.lib.installer.FileType
import ru.vk.store.lib.installer.model.InstallErrorType
import ru.vk.store.lib.installer.model.InstallerType

/**
 * The suppression is placed once on the outer interface, so it covers the long primary
 * constructors of the nested states rather than being repeated on each one.
 */
@Suppress("LongParameterList")
sealed interface InstallState {

    /**
     * Every variant must override this, so code can find the app a state belongs to without
     * matching on its type.
     */
    val appId: Long
    val appName: String
    /**
     * Kept on every state, including Success and both error states, so the target version is known
     * at each step.
     */
    val versionCode: Long
    /**
     * Analytics context carried unchanged through the state types; no state here reads or alters
     * it.
     */
    val analyticsData: AnalyticsData
    /**
     * Every variant takes this explicitly, except that Success offers a constructor that fills in
     * ApkSource.Default.
     */
    val priority: ApkSource

    /**
     * A nested sealed group for states that share the full set of download options. In this file
     * only PrepareDownload and ResumeDownload implement it. Downloading, PendingDownload,
     * PendingResumeDownload and DownloadInterrupted declare the same option fields but do not
     * implement it, so a `when` branch on DownloadStage does not match them.
     */
    sealed interface DownloadStage : InstallState {
        /**
         * May be an empty list; nothing here requires at least one fingerprint.
         */
        val currentFingerprints: List<SignatureFingerprint>
        /**
         * The same flag is declared on many other states that lie outside DownloadStage, such as
         * Downloading, DownloadedFilesCheck and PatchApplying, so it has to be copied across by
         * hand whenever a state is rebuilt as another type.
         */
        val onlyDownload: Boolean
        val installOnForeground: Boolean
        val universalApkRequired: Boolean
        /**
         * Paired with universalApkRequired; both are plain booleans, so all four combinations can
         * be built.
         */
        val universalApkReDownloading: Boolean
        /**
         * Also declared on WaitingForConstraints, DownloadCompleted, DownloadError and Clearing,
         * which are not in this group.
         */
        val rapidFlow: Boolean
        val ignoreInstallConstraints: Boolean
        val bypassNetworkRestriction: Boolean
        /**
         * InstallFilesState is referenced without an import, so it lives in this package. It also
         * appears on Downloading, DownloadCompleted, DownloadedFilesCheck, PatchApplying,
         * PendingResumeDownload and DownloadInterrupted. It is absent from PendingDownload, so
         * building this state from a PendingDownload needs the value from elsewhere.
         */
        val installFilesMetadata: InstallFilesState

        /**
         * Holds no progress fields (totalSize, bytesLoaded, fileSegments). sessionId is nullable,
         * and preApprovalAccepted is the one field it has that ResumeDownload lacks.
         */
        data class PrepareDownload(
            override val appId: Long,
            override val appName: String,
            override val currentFingerprints: List<SignatureFingerprint>,
            override val onlyDownload: Boolean,
            override val installOnForeground: Boolean,
            override val universalApkRequired: Boolean,
            override val universalApkReDownloading: Boolean,
            val sessionId: Int?,
            override val rapidFlow: Boolean,
            override val priority: ApkSource,
            override val analyticsData: AnalyticsData,
            override val versionCode: Long,
            override val ignoreInstallConstraints: Boolean,
            override val bypassNetworkRestriction: Boolean,
            val preApprovalAccepted: Boolean,
            override val installFilesMetadata: InstallFilesState
        ) : DownloadStage

        /**
         * Adds progress to the shared options: totalSize, bytesLoaded, nullable fileSegments,
         * usePatch and nullable sourceAppVersionCode. This is the same progress set declared by
         * Downloading, PendingResumeDownload and DownloadInterrupted.
         */
        data class ResumeDownload(
            override val appId: Long,
            override val appName: String,
            override val currentFingerprints: List<SignatureFingerprint>,
            override val onlyDownload: Boolean,
            override val installOnForeground: Boolean,
            override val universalApkRequired: Boolean,
            override val universalApkReDownloading: Boolean,
            override val versionCode: Long,
            val sessionId: Int?,
            override val rapidFlow: Boolean,
            override val priority: ApkSource,
            override val analyticsData: AnalyticsData,
            override val ignoreInstallConstraints: Boolean,
            override val bypassNetworkRestriction: Boolean,
            val totalSize: Long,
            val bytesLoaded: Long,
            val fileSegments: FileSegments?,
            val usePatch: Boolean,
            val sourceAppVersionCode: Long?,
            override val installFilesMetadata: InstallFilesState
        ) : DownloadStage
    }

    /**
     * Промежуточное состояние: ожидание выполнения ограничений
     */
    data class WaitingForConstraints(
        override val analyticsData: AnalyticsData,
        override val appId: Long,
        override val appName: String,
        override val priority: ApkSource,
        override val versionCode: Long,
        val fileTypes: Set<FileType>,
        val createDate: Instant,
        val installOnForeground: Boolean,
        val rapidFlow: Boolean,
        val ignoreInstallConstraints: Boolean
    ) : InstallState

    /**
     * createDate is the only field beyond the common ones. Nothing about the download or session
     * is kept here.
     */
    data class Success(
        override val appId: Long,
        override val appName: String,
        override val analyticsData: AnalyticsData,
        override val priority: ApkSource,
        override val versionCode: Long,
        val createDate: Instant
    ) : InstallState {
        /**
         * Note the argument order: priority is omitted, not moved. For example, Success(1L, "a",
         * data, 5L, t) equals Success(1L, "a", data, ApkSource.Default, 5L, t). `copy` still works
         * only on the primary constructor.
         */
        constructor(
            appId: Long,
            appName: String,
            analyticsData: AnalyticsData,
            versionCode: Long,
            createDate: Instant
        ) : this(appId, appName, analyticsData, ApkSource.Default, versionCode, createDate)
    }

    /**
     * installerType is non-null here but nullable in PendingInstall, so a PendingInstall with a
     * null installerType needs one chosen before this state can be built. attempt is a plain Int
     * with no bounds enforced.
     */
    data class Installing(
        override val appId: Long,
        override val appName: String,
        val installerType: InstallerType,
        override val versionCode: Long,
        val startDate: Instant,
        val attempt: Int,
        val fileTypes: Set<FileType>,
        override val priority: ApkSource,
        override val analyticsData: AnalyticsData,
        val installId: String
    ) : InstallState

    /**
     * sessionId and installerType may both be null. skipBaselineProfile is carried only by this
     * state.
     */
    data class PendingInstall(
        override val appId: Long,
        override val appName: String,
        override val versionCode: Long,
        val installerType: InstallerType?,
        val attempt: Int,
        val fileTypes: Set<FileType>,
        override val priority: ApkSource,
        override val analyticsData: AnalyticsData,
        val sessionId: Int?,
        val skipBaselineProfile: Boolean
    ) : InstallState

    /**
     * Unlike Installing, it has a non-null sessionId but no installerType. It shares startDate,
     * attempt, fileTypes and installId with Installing.
     */
    data class InstallingWithPackageInstaller(
        override val appId: Long,
        override val appName: String,
        val sessionId: Int,
        override val versionCode: Long,
        val startDate: Instant,
        val attempt: Int,
        val fileTypes: Set<FileType>,
        override val priority: ApkSource,
        override val analyticsData: AnalyticsData,
        val installId: String
    ) : InstallState

    /**
     * Reduces the download options to those shown here and adds fileTypes and completedDate.
     * currentFingerprints and sessionId are not kept.
     */
    data class DownloadCompleted(
        override val appId: Long,
        override val appName: String,
        override val versionCode: Long,
        val completedDate: Instant,
        val installOnForeground: Boolean,
        val fileTypes: Set<FileType>,
        val rapidFlow: Boolean,
        override val priority: ApkSource,
        override val analyticsData: AnalyticsData,
        val ignoreInstallConstraints: Boolean,
        val installFilesMetadata: InstallFilesState
    ) : InstallState

    /**
     * The only state with workId. It carries every download option plus progress, but it is a
     * direct InstallState, not a DownloadStage. totalSize and bytesLoaded are unchecked Longs, so
     * nothing here enforces bytesLoaded <= totalSize.
     */
    data class Downloading(
        override val appId: Long,
        override val appName: String,
        val currentFingerprints: List<SignatureFingerprint>,
        val workId: String,
        val totalSize: Long,
        val onlyDownload: Boolean,
        val installOnForeground: Boolean,
        val universalApkRequired: Boolean,
        val universalApkReDownloading: Boolean,
        val bytesLoaded: Long,
        override val versionCode: Long,
        val sessionId: Int?,
        val rapidFlow: Boolean,
        val fileSegments: FileSegments?,
        override val priority: ApkSource,
        override val analyticsData: AnalyticsData,
        val ignoreInstallConstraints: Boolean,
        val bypassNetworkRestriction: Boolean,
        val usePatch: Boolean,
        val sourceAppVersionCode: Long?,
        val installFilesMetadata: InstallFilesState
    ) : InstallState

    /**
     * Проверка скачанных файлов.
     */
    data class DownloadedFilesCheck(
        override val appId: Long,
        override val appName: String,
        override val versionCode: Long,
        val installOnForeground: Boolean,
        override val priority: ApkSource,
        override val analyticsData: AnalyticsData,
        val rapidFlow: Boolean,
        val referenceFilesHashes: List<FileHashInfo?>,
        val onlyDownload: Boolean,
        val sessionId: Int?,
        val ignoreInstallConstraints: Boolean,
        val usePatch: Boolean,
        val patchedApkHash: String?,
        val sourceAppVersionCode: Long?,
        val installFilesMetadata: InstallFilesState
    ) : InstallState

    /**
     * Progress fields match DownloadInterrupted. It adds a nullable appLabel and manualResume,
     * which no other state has.
     */
    data class PendingResumeDownload(
        override val appId: Long,
        override val appName: String,
        override val versionCode: Long,
        override val priority: ApkSource,
        override val analyticsData: AnalyticsData,
        val currentFingerprints: List<SignatureFingerprint>,
        val onlyDownload: Boolean,
        val installOnForeground: Boolean,
        val totalSize: Long,
        val bytesLoaded: Long,
        val universalApkRequired: Boolean,
        val universalApkReDownloading: Boolean,
        val sessionId: Int?,
        val appLabel: AppLabel?,
        val rapidFlow: Boolean,
        val fileSegments: FileSegments?,
        val manualResume: Boolean,
        val ignoreInstallConstraints: Boolean,
        val bypassNetworkRestriction: Boolean,
        val usePatch: Boolean,
        val sourceAppVersionCode: Long?,
        val installFilesMetadata: InstallFilesState
    ) : InstallState

    /**
     * Same options as PrepareDownload, plus a nullable appLabel, but no installFilesMetadata.
     */
    data class PendingDownload(
        override val appId: Long,
        override val appName: String,
        val currentFingerprints: List<SignatureFingerprint>,
        val onlyDownload: Boolean,
        val installOnForeground: Boolean,
        val universalApkRequired: Boolean,
        val universalApkReDownloading: Boolean,
        val sessionId: Int?,
        val appLabel: AppLabel?,
        val rapidFlow: Boolean,
        override val priority: ApkSource,
        override val analyticsData: AnalyticsData,
        override val versionCode: Long,
        val ignoreInstallConstraints: Boolean,
        val bypassNetworkRestriction: Boolean,
        val preApprovalAccepted: Boolean
    ) : InstallState

    /**
     * Keeps only the error text, its type and rapidFlow beyond the common fields. Progress,
     * fingerprints and file metadata are not retained in this state.
     */
    data class DownloadError(
        override val appId: Long,
        override val appName: String,
        val errorMessage: String,
        val downloadErrorType: DownloadErrorType,
        val rapidFlow: Boolean,
        override val analyticsData: AnalyticsData,
        override val priority: ApkSource,
        override val versionCode: Long
    ) : InstallState

    /**
     * Same progress and option fields as PendingResumeDownload, except appLabel and manualResume,
     * plus interruptedDate.
     */
    data class DownloadInterrupted(
        override val appId: Long,
        override val appName: String,
        val currentFingerprints: List<SignatureFingerprint>,
        val onlyDownload: Boolean,
        val installOnForeground: Boolean,
        val totalSize: Long,
        val bytesLoaded: Long,
        val universalApkRequired: Boolean,
        val universalApkReDownloading: Boolean,
        override val versionCode: Long,
        val interruptedDate: Instant,
        val fileSegments: FileSegments?,
        val sessionId: Int?,
        val rapidFlow: Boolean,
        override val priority: ApkSource,
        override val analyticsData: AnalyticsData,
        val ignoreInstallConstraints: Boolean,
        val bypassNetworkRestriction: Boolean,
        val usePatch: Boolean,
        val sourceAppVersionCode: Long?,
        val installFilesMetadata: InstallFilesState
    ) : InstallState

    /**
     * Identified by filePath and dialogRequestId rather than by a sessionId.
     */
    data class WaitCompatibleInstallStarted(
        override val appId: Long,
        override val appName: String,
        val filePath: String,
        val dialogRequestId: String,
        override val versionCode: Long,
        val fileTypes: Set<FileType>,
        override val priority: ApkSource,
        override val analyticsData: AnalyticsData
    ) : InstallState

    /**
     * sessionId is non-null. nativeSessionProgress is a Float with no range enforced here;
     * WaitConfirmation carries the same field.
     */
    data class ConfirmationShown(
        override val appId: Long,
        override val appName: String,
        override val versionCode: Long,
        val createDate: Instant,
        val sessionId: Int,
        val fileTypes: Set<FileType>,
        override val priority: ApkSource,
        override val analyticsData: AnalyticsData,
        val nativeSessionProgress: Float
    ) : InstallState

    /**
     * Промежуточное состояние установки: ожидание пользовательского подтверждения
     */
    data class WaitConfirmation(
        override val appId: Long,
        override val appName: String,
        val action: String,
        val sessionId: Int,
        val nativeSessionProgress: Float,
        override val versionCode: Long,
        val startDate: Instant,
        val fileTypes: Set<FileType>,
        override val priority: ApkSource,
        override val analyticsData: AnalyticsData,
        val dialogRequestId: String
    ) : InstallState

    /**
     * Промежуточное состояние: показан запрос предодобрения установки
     */
    data class PreApproveShown(
        override val appId: Long,
        override val appName: String,
        val currentFingerprints: List<SignatureFingerprint>,
        val sessionId: Int,
        val appLabel: AppLabel,
        override val priority: ApkSource,
        override val analyticsData: AnalyticsData,
        override val versionCode: Long,
        val ignoreInstallConstraints: Boolean,
        val bypassNetworkRestriction: Boolean,
        val createdAt: Instant
    ) : InstallState

    /**
     * Промежуточное состояние установки подтверждения предодобрения установки
     */
    data class WaitUserPreApprove(
        override val appId: Long,
        override val appName: String,
        val action: String,
        val dialogRequestId: String,
        val currentFingerprints: List<SignatureFingerprint>,
        val sessionId: Int,
        val appLabel: AppLabel,
        override val priority: ApkSource,
        override val analyticsData: AnalyticsData,
        override val versionCode: Long,
        val ignoreInstallConstraints: Boolean,
        val bypassNetworkRestriction: Boolean,
        val createdAt: Instant
    ) : InstallState

    /**
     * Unlike PreApproveShown and WaitUserPreApprove, it has no createdAt timestamp. appLabel and
     * sessionId are both non-null.
     */
    data class PreApproveRequested(
        override val appId: Long,
        override val appName: String,
        val currentFingerprints: List<SignatureFingerprint>,
        val appLabel: AppLabel,
        val sessionId: Int,
        override val priority: ApkSource,
        override val analyticsData: AnalyticsData,
        override val versionCode: Long,
        val ignoreInstallConstraints: Boolean,
        val bypassNetworkRestriction: Boolean
    ) : InstallState

    /**
     * patchedApkHash and sourceAppVersionCode are nullable, matching the same fields on
     * DownloadedFilesCheck.
     */
    data class PatchApplying(
        override val appId: Long,
        override val appName: String,
        override val versionCode: Long,
        val installOnForeground: Boolean,
        val rapidFlow: Boolean,
        override val priority: ApkSource,
        override val analyticsData: AnalyticsData,
        val ignoreInstallConstraints: Boolean,
        val sessionId: Int?,
        val patchedApkHash: String?,
        val onlyDownload: Boolean,
        val sourceAppVersionCode: Long?,
        val installFilesMetadata: InstallFilesState
    ) : InstallState

    /**
     * Has neither sessionId nor appLabel, both of which PreApproveRequested requires as non-null.
     */
    data class PreparePreApprove(
        override val appId: Long,
        override val appName: String,
        val currentFingerprints: List<SignatureFingerprint>,
        override val priority: ApkSource,
        override val analyticsData: AnalyticsData,
        override val versionCode: Long,
        val ignoreInstallConstraints: Boolean,
        val bypassNetworkRestriction: Boolean
    ) : InstallState

    /**
     * Промежуточное состояние: ожидание удаления данных установки
     */
    data class Clearing(
        override val appId: Long,
        override val appName: String,
        override val analyticsData: AnalyticsData,
        override val priority: ApkSource,
        override val versionCode: Long,
        val installSuccessful: Boolean,
        val rapidFlow: Boolean
    ) : InstallState

    /**
     * installerType is non-null here, as in Installing. A failure from a path without an installer
     * type, such as PendingInstall with a null one, cannot be stored in this state as is.
     */
    data class InstallError(
        override val appId: Long,
        override val appName: String,
        val errorMessage: String,
        val installErrorType: InstallErrorType,
        override val versionCode: Long,
        val installerType: InstallerType,
        val fileTypes: Set<FileType>,
        override val analyticsData: AnalyticsData,
        override val priority: ApkSource
    ) : InstallState
}
