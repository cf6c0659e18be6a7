/*
 * Converts install tasks between the domain `InstallState` variants and the stored
 * `InstallTaskDto` records, in both directions. Loading reads the whole keyed map from
 * `InstallTasksDataSource` and turns each DTO into its matching state. Saving does the reverse,
 * writes the full map back, and then publishes the caller's domain map on `InstallEventChannels`.
 * Each pair of branches has to agree field by field, or a task loses data in a save-then-load
 * round trip. Timestamps use UTC in both directions, so a stored local date-time always means a
 * UTC wall-clock time.
 */
package app.install.data

import app.install.check.FileHashInfo
import app.install.data.InstallTaskUtils.Companion.toAnalyticsParams
import app.install.download.AppLabel
import app.install.priority.toInt
import kotlinx.datetime.toDeprecatedInstant
import kotlinx.datetime.toInstant
import kotlinx.datetime.toStdlibInstant
import kotlinx.datetime.toLocalDateTime
import kotlinx.datetime.TimeZone
import ru.vk.store.feature.storeapp.install.api.domain.DownloadErrorType
import ru.vk.store.feature.storeapp.install.api.domain.SignatureFingerprint
import ru.vk.store.feature.storeapp.install.impl.data.InstallTaskDto
import ru.vk.store.feature.storeapp.install.impl.data.InstallTaskMapper
import ru.vk.store.feature.storeapp.install.impl.data.toFileSegmentsDto
import ru.vk.store.feature.storeapp.install.impl.data.toFileSegmentsModel
import ru.vk.store.feature.storeapp.install.impl.data.toInstallFilesMetadataDto
import ru.vk.store.feature.storeapp.install.impl.data.toInstallFilesModel
import ru.vk.store.feature.storeapp.install.impl.domain.InstallState
import ru.vk.store.lib.installer.model.InstallErrorType
import ru.vk.store.lib.installer.model.InstallerType

/**
 * Sits between two persistence-facing dependencies: `installTasksDataSource` holds the serialized
 * tasks and `installTaskFlowDataSource` carries change notifications. The `installTaskMapper`
 * parameter has no `val`, so it is not kept as a property and no method below can use it. Both
 * `when` blocks are expressions with no `else` branch. The compiler therefore requires a branch
 * for every subtype, and a new DTO or state variant will not build until both directions handle
 * it.
 */
internal class InstallTaskRepository(
    private val installTasksDataSource: InstallTasksDataSource,
    installTaskMapper: InstallTaskMapper,
    private val installTaskFlowDataSource: InstallEventChannels,
) {

    /**
     * Rebuilds the in-memory state of every stored task. Keys come back unchanged, and each value
     * becomes the `InstallState` that matches its DTO subtype. Several pairs have different names:
     * `WaitUserApprove` becomes `WaitUserPreApprove`, `Pending` becomes `PendingDownload`, and
     * `ResumeDownload` and `PrepareDownload` become `DownloadStage` members. Stored values that no
     * longer match a known enum fall back to defaults rather than failing. For example, an
     * unmatched download error value becomes `DownloadErrorType.UNKNOWN`, and an unmatched install
     * error name becomes `InstallErrorType.UNKNOWN`.
     */
    suspend fun loadInstallTasks(): Map<String, InstallState> {
        // Suspends while the data source reads the stored tasks. Any exception it raises
        // propagates to the caller, because nothing here catches it.
        val tasks = installTasksDataSource.getTasks()
        // `mapValues` keeps every key and its order and replaces only the value, so an empty
        // stored map yields an empty result. The key is ignored inside the lambda; each branch
        // takes `appId` from the DTO itself. Common conversions recur in every branch.
        // `toAnalyticsParams()` rebuilds the analytics bundle from the flat DTO fields that the
        // save path writes separately (`analyticId`, `firstInstall`, `extraEventParams`).
        // `fromStatusCode()` turns the stored priority number back into a priority. Each
        // fingerprint string is wrapped in `SignatureFingerprint`. Most timestamps are
        // `LocalDateTime` values read as UTC, so 10:00 stored gives 10:00Z.
        return tasks.mapValues { (_, task) ->
            when (task) {
                is InstallTaskDto.PreparePreApprove -> InstallState.PreparePreApprove(
                    appId = task.appId,
                    appName = task.appName,
                    currentFingerprints = task.currentFingerprints.map(::SignatureFingerprint),
                    analyticsData = task.toAnalyticsParams(),
                    priority = task.priority.fromStatusCode(),
                    versionCode = task.version,
                    ignoreInstallConstraints = task.ignoreInstallConstraints,
                    bypassNetworkRestriction = task.bypassNetworkRestriction,
                )
                is InstallTaskDto.PreApproveRequested -> InstallState.PreApproveRequested(
                    appId = task.appId,
                    appName = task.appName,
                    currentFingerprints = task.currentFingerprints.map(::SignatureFingerprint),
                    analyticsData = task.toAnalyticsParams(),
                    priority = task.priority.fromStatusCode(),
                    appLabel = AppLabel(task.appLabel, task.labelLocale),
                    sessionId = task.sessionId,
                    versionCode = task.version,
                    ignoreInstallConstraints = task.ignoreInstallConstraints,
                    bypassNetworkRestriction = task.bypassNetworkRestriction,
                )
                is InstallTaskDto.WaitUserApprove -> InstallState.WaitUserPreApprove(
                    appId = task.appId,
                    appName = task.appName,
                    action = task.action,
                    dialogRequestId = task.dialogRequestId,
                    currentFingerprints = task.currentFingerprints.map(::SignatureFingerprint),
                    analyticsData = task.toAnalyticsParams(),
                    priority = task.priority.fromStatusCode(),
                    sessionId = task.sessionId,
                    appLabel = AppLabel(task.appLabel, task.labelLocale),
                    versionCode = task.version,
                    ignoreInstallConstraints = task.ignoreInstallConstraints,
                    bypassNetworkRestriction = task.bypassNetworkRestriction,
                    createdAt = task.createdAt.toInstant(TimeZone.UTC),
                )
                is InstallTaskDto.PreApproveShown -> InstallState.PreApproveShown(
                    appId = task.appId,
                    appName = task.appName,
                    currentFingerprints = task.currentFingerprints.map(::SignatureFingerprint),
                    analyticsData = task.toAnalyticsParams(),
                    priority = task.priority.fromStatusCode(),
                    sessionId = task.sessionId,
                    appLabel = AppLabel(task.appLabel, task.labelLocale),
                    versionCode = task.version,
                    ignoreInstallConstraints = task.ignoreInstallConstraints,
                    bypassNetworkRestriction = task.bypassNetworkRestriction,
                    createdAt = task.createdAt.toStdlibInstant(),
                )
                is InstallTaskDto.Downloading -> InstallState.Downloading(
                    appId = task.appId,
                    appName = task.appName,
                    currentFingerprints = task.currentFingerprints.map(::SignatureFingerprint),
                    workId = task.workId,
                    totalSize = task.totalSize,
                    bytesLoaded = task.bytesLoaded,
                    onlyDownload = task.onlyDownload,
                    universalApkRequired = task.universalApkRequired,
                    universalApkReDownloading = task.universalApkReDownloading,
                    installOnForeground = task.installOnForeground,
                    analyticsData = task.toAnalyticsParams(),
                    versionCode = task.version,
                    priority = task.priority.fromStatusCode(),
                    sessionId = task.sessionId,
                    rapidFlow = task.rapidFlow,
                    fileSegments = task.fileSegments?.toFileSegmentsModel(),
                    ignoreInstallConstraints = task.ignoreInstallConstraints,
                    bypassNetworkRestriction = task.bypassNetworkRestriction,
                    usePatch = task.usePatch,
                    sourceAppVersionCode = task.sourceAppVersionCode,
                    installFilesMetadata = task.installFilesMetadata.toInstallFilesModel(),
                )
                is InstallTaskDto.ResumeDownload -> InstallState.DownloadStage.ResumeDownload(
                    appId = task.appId,
                    appName = task.appName,
                    currentFingerprints = task.currentFingerprints.map(::SignatureFingerprint),
                    totalSize = task.totalSize,
                    bytesLoaded = task.bytesLoaded,
                    onlyDownload = task.onlyDownload,
                    universalApkRequired = task.universalApkRequired,
                    universalApkReDownloading = task.universalApkReDownloading,
                    installOnForeground = task.installOnForeground,
                    analyticsData = task.toAnalyticsParams(),
                    versionCode = task.version,
                    priority = task.priority.fromStatusCode(),
                    sessionId = task.sessionId,
                    rapidFlow = task.rapidFlow,
                    ignoreInstallConstraints = task.ignoreInstallConstraints,
                    bypassNetworkRestriction = task.bypassNetworkRestriction,
                    fileSegments = task.fileSegments?.toFileSegmentsModel(),
                    usePatch = task.usePatch,
                    sourceAppVersionCode = task.sourceAppVersionCode,
                    installFilesMetadata = task.installFilesMetadata.toInstallFilesModel(),
                )
                is InstallTaskDto.DownloadInterrupted -> InstallState.DownloadInterrupted(
                    appId = task.appId,
                    appName = task.appName,
                    currentFingerprints = task.currentFingerprints.map(::SignatureFingerprint),
                    totalSize = task.totalSize,
                    bytesLoaded = task.bytesLoaded,
                    onlyDownload = task.onlyDownload,
                    universalApkRequired = task.universalApkRequired,
                    universalApkReDownloading = task.universalApkReDownloading,
                    installOnForeground = task.installOnForeground,
                    interruptedDate = task.interruptedDate.toInstant(TimeZone.UTC),
                    versionCode = task.version,
                    analyticsData = task.toAnalyticsParams(),
                    priority = task.priority.fromStatusCode(),
                    sessionId = task.sessionId,
                    rapidFlow = task.rapidFlow,
                    ignoreInstallConstraints = task.ignoreInstallConstraints,
                    fileSegments = task.fileSegments?.toFileSegmentsModel(),
                    bypassNetworkRestriction = task.bypassNetworkRestriction,
                    usePatch = task.usePatch,
                    sourceAppVersionCode = task.sourceAppVersionCode,
                    installFilesMetadata = task.installFilesMetadata.toInstallFilesModel(),
                )
                is InstallTaskDto.PendingResumeDownload -> InstallState.PendingResumeDownload(
                    appId = task.appId,
                    appName = task.appName,
                    versionCode = task.version,
                    priority = task.priority.fromStatusCode(),
                    analyticsData = task.toAnalyticsParams(),
                    currentFingerprints = task.currentFingerprints.map(::SignatureFingerprint),
                    onlyDownload = task.onlyDownload,
                    installOnForeground = task.installOnForeground,
                    totalSize = task.totalSize,
                    bytesLoaded = task.bytesLoaded,
                    universalApkRequired = task.universalApkRequired,
                    universalApkReDownloading = task.universalApkReDownloading,
                    sessionId = task.sessionId,
                    appLabel = if (task.appLabel != null && task.labelLocale != null) {
                        // The null check above lets both fields be passed as non-null here. A
                        // label is restored only when its locale was stored too. If `appLabel` is
                        // present but `labelLocale` is null, the label is dropped and the state
                        // gets no label at all.
                        AppLabel(task.appLabel, task.labelLocale)
                    } else {
                        // Reached when either part is missing. The save branch writes both halves
                        // through `appLabel?.`, so a state saved with no label stores two nulls
                        // and loads back as null here.
                        null
                    },
                    rapidFlow = task.rapidFlow,
                    fileSegments = task.fileSegments?.toFileSegmentsModel(),
                    manualResume = task.manualResume,
                    ignoreInstallConstraints = task.ignoreInstallConstraints,
                    bypassNetworkRestriction = task.bypassNetworkRestriction,
                    usePatch = task.usePatch,
                    sourceAppVersionCode = task.sourceAppVersionCode,
                    installFilesMetadata = task.installFilesMetadata.toInstallFilesModel(),
                )
                is InstallTaskDto.DownloadCompleted -> InstallState.DownloadCompleted(
                    appId = task.appId,
                    appName = task.appName,
                    versionCode = task.version,
                    completedDate = task.completedDate.toInstant(TimeZone.UTC),
                    analyticsData = task.toAnalyticsParams(),
                    priority = task.priority.fromStatusCode(),
                    installOnForeground = task.installOnForeground,
                    rapidFlow = task.rapidFlow,
                    ignoreInstallConstraints = task.ignoreInstallConstraints,
                    fileTypes = task.fileTypeNames.toFileTypes(task.legacyFileTypeValues),
                    installFilesMetadata = task.installFilesMetadata.toInstallFilesModel(),
                )
                is InstallTaskDto.PatchApplying -> InstallState.PatchApplying(
                    appId = task.appId,
                    appName = task.appName,
                    versionCode = task.version,
                    analyticsData = task.toAnalyticsParams(),
                    priority = task.priority.fromStatusCode(),
                    installOnForeground = task.installOnForeground,
                    rapidFlow = task.rapidFlow,
                    ignoreInstallConstraints = task.ignoreInstallConstraints,
                    sessionId = task.sessionId,
                    patchedApkHash = task.patchedApkHash,
                    onlyDownload = task.onlyDownload,
                    sourceAppVersionCode = task.sourceAppVersionCode,
                    installFilesMetadata = task.installFilesMetadata.toInstallFilesModel(),
                )
                is InstallTaskDto.DownloadError -> InstallState.DownloadError(
                    appId = task.appId,
                    appName = task.appName,
                    errorMessage = task.errorMessage,
                    downloadErrorType = DownloadErrorType
                        .entries
                        .find { it.value == task.errorType }
                        ?: DownloadErrorType.UNKNOWN,
                    analyticsData = task.toAnalyticsParams(),
                    priority = task.priority.fromStatusCode(),
                    rapidFlow = task.rapidFlow,
                    versionCode = task.version,
                )
                is InstallTaskDto.InstallError -> InstallState.InstallError(
                    appId = task.appId,
                    appName = task.appName,
                    errorMessage = task.errorMessage,
                    installErrorType = InstallErrorType
                        .entries
                        .find { it.name == task.installErrorType }
                        ?: InstallErrorType.UNKNOWN,
                    versionCode = task.version,
                    installerType = InstallerTypeMapper.parseInstallerType(
                        name = task.installerTypeName,
                        value = task.legacyInstallerTypeValue,
                    ) ?: InstallerType.SESSION,
                    fileTypes = task.fileTypeNames.toFileTypes(task.legacyFileTypeValues),
                    analyticsData = task.toAnalyticsParams(),
                    priority = task.priority.fromStatusCode(),
                )
                is InstallTaskDto.Success -> InstallState.Success(
                    appId = task.appId,
                    appName = task.appName,
                    analyticsData = task.toAnalyticsParams(),
                    priority = task.priority.fromStatusCode(),
                    versionCode = task.version,
                    createDate = task.createDate.toInstant(TimeZone.UTC),
                )
                is InstallTaskDto.PendingInstall -> InstallState.PendingInstall(
                    appId = task.appId,
                    appName = task.appName,
                    versionCode = task.version,
                    installerType = InstallerTypeMapper.parseInstallerType(
                        name = task.installerTypeName,
                        value = task.legacyInstallerTypeValue,
                    ),
                    attempt = task.attempt,
                    fileTypes = task.fileTypeNames.toFileTypes(task.legacyFileTypeValues),
                    analyticsData = task.toAnalyticsParams(),
                    priority = task.priority.fromStatusCode(),
                    sessionId = task.sessionId,
                    skipBaselineProfile = task.skipBaselineProfile,
                )
                is InstallTaskDto.Installing -> InstallState.Installing(
                    appId = task.appId,
                    appName = task.appName,
                    installerType = InstallerTypeMapper.parseInstallerType(
                        name = task.installerTypeName,
                        value = task.legacyInstallerTypeValue,
                    ) ?: InstallerType.SESSION,
                    versionCode = task.version,
                    startDate = task.startDate.toInstant(TimeZone.UTC),
                    attempt = task.attempt,
                    fileTypes = task.fileTypeNames.toFileTypes(task.legacyFileTypeValues),
                    analyticsData = task.toAnalyticsParams(),
                    priority = task.priority.fromStatusCode(),
                    installId = task.installId,
                )
                is InstallTaskDto.InstallingWithPackageInstaller -> InstallState.InstallingWithPackageInstaller(
                    appId = task.appId,
                    appName = task.appName,
                    sessionId = task.sessionId,
                    versionCode = task.version,
                    startDate = task.startDate.toInstant(TimeZone.UTC),
                    attempt = task.attempt,
                    fileTypes = task.fileTypeNames.toFileTypes(task.legacyFileTypeValues),
                    analyticsData = task.toAnalyticsParams(),
                    priority = task.priority.fromStatusCode(),
                    installId = task.installId,
                )
                is InstallTaskDto.Pending -> InstallState.PendingDownload(
                    appId = task.appId,
                    appName = task.appName,
                    currentFingerprints = task.currentFingerprints.map(::SignatureFingerprint),
                    onlyDownload = task.onlyDownload,
                    installOnForeground = task.installOnForeground,
                    universalApkRequired = task.universalApkRequired,
                    universalApkReDownloading = task.universalApkReDownloading,
                    sessionId = task.sessionId,
                    appLabel = if (task.appLabel != null && task.labelLocale != null) {
                        // Same rule as the pending-resume branch: a label is rebuilt only when
                        // both text and locale were stored. The pre-approve branches above, by
                        // contrast, build `AppLabel` unconditionally.
                        AppLabel(task.appLabel, task.labelLocale)
                    } else {
                        // A missing label or locale yields a pending download with no label.
                        // `saveInstallTasks` writes this back as null text and null locale, so the
                        // round trip stays stable.
                        null
                    },
                    rapidFlow = task.rapidFlow,
                    analyticsData = task.toAnalyticsParams(),
                    priority = task.priority.fromStatusCode(),
                    versionCode = task.version,
                    ignoreInstallConstraints = task.ignoreInstallConstraints,
                    bypassNetworkRestriction = task.bypassNetworkRestriction,
                    preApprovalAccepted = task.preApprovalAccepted,
                )
                is InstallTaskDto.PrepareDownload -> InstallState.DownloadStage.PrepareDownload(
                    appId = task.appId,
                    appName = task.appName,
                    currentFingerprints = task.currentFingerprints.map(::SignatureFingerprint),
                    onlyDownload = task.onlyDownload,
                    installOnForeground = task.installOnForeground,
                    universalApkRequired = task.universalApkRequired,
                    universalApkReDownloading = task.universalApkReDownloading,
                    sessionId = task.sessionId,
                    rapidFlow = task.rapidFlow,
                    analyticsData = task.toAnalyticsParams(),
                    versionCode = task.version,
                    priority = task.priority.fromStatusCode(),
                    ignoreInstallConstraints = task.ignoreInstallConstraints,
                    bypassNetworkRestriction = task.bypassNetworkRestriction,
                    preApprovalAccepted = task.preApprovalAccepted,
                    installFilesMetadata = task.installFilesMetadata.toInstallFilesModel(),
                )
                is InstallTaskDto.WaitConfirmation -> InstallState.WaitConfirmation(
                    appId = task.appId,
                    appName = task.appName,
                    action = task.action,
                    sessionId = task.sessionId,
                    nativeSessionProgress = task.nativeSessionProgress,
                    versionCode = task.version,
                    startDate = task.startDate.toInstant(TimeZone.UTC),
                    fileTypes = task.fileTypeNames.toFileTypes(task.legacyFileTypeValues),
                    analyticsData = task.toAnalyticsParams(),
                    priority = task.priority.fromStatusCode(),
                    dialogRequestId = task.dialogRequestId,
                )
                is InstallTaskDto.ConfirmationShown -> InstallState.ConfirmationShown(
                    appId = task.appId,
                    appName = task.appName,
                    versionCode = task.version,
                    createDate = task.createDate.toInstant(TimeZone.UTC),
                    sessionId = task.sessionId,
                    fileTypes = task.fileTypeNames.toFileTypes(task.legacyFileTypeValues),
                    analyticsData = task.toAnalyticsParams(),
                    priority = task.priority.fromStatusCode(),
                    nativeSessionProgress = task.nativeSessionProgress,
                )
                is InstallTaskDto.WaitCompatibleInstallStarted -> InstallState.WaitCompatibleInstallStarted(
                    appId = task.appId,
                    appName = task.appName,
                    filePath = task.apkPath,
                    dialogRequestId = task.dialogRequestId,
                    versionCode = task.version,
                    fileTypes = task.fileTypeNames.toFileTypes(task.legacyFileTypeValues),
                    priority = task.priority.fromStatusCode(),
                    analyticsData = task.toAnalyticsParams(),
                )
                is InstallTaskDto.DownloadedFilesCheck -> InstallState.DownloadedFilesCheck(
                    appId = task.appId,
                    appName = task.appName,
                    versionCode = task.version,
                    installOnForeground = task.installOnForeground,
                    priority = task.priority.fromStatusCode(),
                    analyticsData = task.toAnalyticsParams(),
                    rapidFlow = task.rapidFlow,
                    referenceFilesHashes = task.referenceFilesHashes.map {
                        // Each stored hash entry becomes a domain `FileHashInfo` with the same
                        // hash and path. The save branch uses `mapNotNull`, so entries on disk are
                        // never null and this list has no nulls. For example, a state holding
                        // three entries with one null is stored as two entries and loads back as
                        // two.
                        FileHashInfo(
                            hash = it.hash,
                            fullPath = it.fullPath,
                        )
                    },
                    onlyDownload = task.onlyDownload,
                    sessionId = task.sessionId,
                    ignoreInstallConstraints = task.ignoreInstallConstraints,
                    usePatch = task.usePatch,
                    patchedApkHash = task.patchedApkHash,
                    sourceAppVersionCode = task.sourceAppVersionCode,
                    installFilesMetadata = task.installFilesMetadata.toInstallFilesModel(),
                )
                is InstallTaskDto.Clearing -> InstallState.Clearing(
                    appId = task.appId,
                    appName = task.appName,
                    analyticsData = task.toAnalyticsParams(),
                    priority = task.priority.fromStatusCode(),
                    versionCode = task.version,
                    installSuccessful = task.installSuccessful,
                    rapidFlow = task.rapidFlow,
                )
                is InstallTaskDto.WaitingForConstraints -> InstallState.WaitingForConstraints(
                    analyticsData = task.toAnalyticsParams(),
                    appId = task.appId,
                    appName = task.appName,
                    priority = task.priority.fromStatusCode(),
                    versionCode = task.version,
                    fileTypes = task.fileTypeNames.toFileTypes(task.legacyFileTypeValues),
                    createDate = task.createDate.toInstant(TimeZone.UTC),
                    installOnForeground = task.installOnForeground,
                    rapidFlow = task.rapidFlow,
                    ignoreInstallConstraints = task.ignoreInstallConstraints,
                )
            }
        }
    }

    /**
     * Converts every domain state into its DTO, persists the whole map, and then notifies
     * observers. Most conversions exactly mirror `loadInstallTasks`. Analytics data is split into
     * three flat fields, priority goes through `toInt()`, fingerprints are unwrapped to `value`,
     * and instants become UTC `LocalDateTime`. For example, 10:00Z is stored as 10:00 and loads
     * back as 10:00Z, but only because both directions use `TimeZone.UTC`. Changing the zone on
     * one side alone would shift every stored time by that zone's offset.
     */
    suspend fun saveInstallTasks(tasks: Map<String, InstallState>) {
        // Keys pass through unchanged, so the stored map has the same key set as `tasks`, and an
        // empty input stores an empty map. Only the current field names are written for installer
        // and file types (`installerTypeName`, `fileTypeNames`), while loading also reads the
        // legacy values. `PendingInstall` keeps a null installer type as a null name.
        // `InstallError` and `Installing` always have one to write, since loading replaced a
        // missing one with `InstallerType.SESSION`.
        val mappedTasks = tasks.mapValues { (_, task) ->
            when (task) {
                is InstallState.PreparePreApprove -> InstallTaskDto.PreparePreApprove(
                    appId = task.appId,
                    appName = task.appName,
                    currentFingerprints = task.currentFingerprints.map { it.value },
                    analyticId = task.analyticsData.analyticId,
                    firstInstall = task.analyticsData.firstInstall,
                    extraEventParams = task.analyticsData.extraEventParams,
                    priority = task.priority.toInt(),
                    version = task.versionCode,
                    ignoreInstallConstraints = task.ignoreInstallConstraints,
                    bypassNetworkRestriction = task.bypassNetworkRestriction,
                )
                is InstallState.PreApproveRequested -> InstallTaskDto.PreApproveRequested(
                    appId = task.appId,
                    appName = task.appName,
                    currentFingerprints = task.currentFingerprints.map { it.value },
                    analyticId = task.analyticsData.analyticId,
                    firstInstall = task.analyticsData.firstInstall,
                    extraEventParams = task.analyticsData.extraEventParams,
                    priority = task.priority.toInt(),
                    appLabel = task.appLabel.value,
                    labelLocale = task.appLabel.locale,
                    sessionId = task.sessionId,
                    version = task.versionCode,
                    ignoreInstallConstraints = task.ignoreInstallConstraints,
                    bypassNetworkRestriction = task.bypassNetworkRestriction,
                )
                is InstallState.WaitUserPreApprove -> InstallTaskDto.WaitUserApprove(
                    appId = task.appId,
                    appName = task.appName,
                    currentFingerprints = task.currentFingerprints.map { it.value },
                    analyticId = task.analyticsData.analyticId,
                    firstInstall = task.analyticsData.firstInstall,
                    extraEventParams = task.analyticsData.extraEventParams,
                    priority = task.priority.toInt(),
                    sessionId = task.sessionId,
                    action = task.action,
                    dialogRequestId = task.dialogRequestId,
                    appLabel = task.appLabel.value,
                    labelLocale = task.appLabel.locale,
                    version = task.versionCode,
                    ignoreInstallConstraints = task.ignoreInstallConstraints,
                    bypassNetworkRestriction = task.bypassNetworkRestriction,
                    createdAt = task.createdAt.toLocalDateTime(TimeZone.UTC),
                )
                is InstallState.PreApproveShown -> InstallTaskDto.PreApproveShown(
                    appId = task.appId,
                    appName = task.appName,
                    currentFingerprints = task.currentFingerprints.map { it.value },
                    analyticId = task.analyticsData.analyticId,
                    firstInstall = task.analyticsData.firstInstall,
                    extraEventParams = task.analyticsData.extraEventParams,
                    priority = task.priority.toInt(),
                    sessionId = task.sessionId,
                    appLabel = task.appLabel.value,
                    labelLocale = task.appLabel.locale,
                    version = task.versionCode,
                    ignoreInstallConstraints = task.ignoreInstallConstraints,
                    bypassNetworkRestriction = task.bypassNetworkRestriction,
                    createdAt = task.createdAt.toDeprecatedInstant(),
                )
                is InstallState.Downloading -> InstallTaskDto.Downloading(
                    appId = task.appId,
                    appName = task.appName,
                    currentFingerprints = task.currentFingerprints.map { it.value },
                    workId = task.workId,
                    totalSize = task.totalSize,
                    onlyDownload = task.onlyDownload,
                    installOnForeground = task.installOnForeground,
                    universalApkRequired = task.universalApkRequired,
                    universalApkReDownloading = task.universalApkReDownloading,
                    bytesLoaded = task.bytesLoaded,
                    analyticId = task.analyticsData.analyticId,
                    firstInstall = task.analyticsData.firstInstall,
                    extraEventParams = task.analyticsData.extraEventParams,
                    version = task.versionCode,
                    priority = task.priority.toInt(),
                    sessionId = task.sessionId,
                    rapidFlow = task.rapidFlow,
                    fileSegments = task.fileSegments?.toFileSegmentsDto(),
                    ignoreInstallConstraints = task.ignoreInstallConstraints,
                    bypassNetworkRestriction = task.bypassNetworkRestriction,
                    usePatch = task.usePatch,
                    sourceAppVersionCode = task.sourceAppVersionCode,
                    installFilesMetadata = task.installFilesMetadata.toInstallFilesMetadataDto(),
                )
                is InstallState.DownloadStage.ResumeDownload -> InstallTaskDto.ResumeDownload(
                    appId = task.appId,
                    appName = task.appName,
                    currentFingerprints = task.currentFingerprints.map { it.value },
                    onlyDownload = task.onlyDownload,
                    installOnForeground = task.installOnForeground,
                    universalApkRequired = task.universalApkRequired,
                    universalApkReDownloading = task.universalApkReDownloading,
                    version = task.versionCode,
                    totalSize = task.totalSize,
                    bytesLoaded = task.bytesLoaded,
                    analyticId = task.analyticsData.analyticId,
                    firstInstall = task.analyticsData.firstInstall,
                    extraEventParams = task.analyticsData.extraEventParams,
                    priority = task.priority.toInt(),
                    rapidFlow = task.rapidFlow,
                    ignoreInstallConstraints = task.ignoreInstallConstraints,
                    bypassNetworkRestriction = task.bypassNetworkRestriction,
                    fileSegments = task.fileSegments?.toFileSegmentsDto(),
                    sessionId = task.sessionId,
                    usePatch = task.usePatch,
                    sourceAppVersionCode = task.sourceAppVersionCode,
                    installFilesMetadata = task.installFilesMetadata.toInstallFilesMetadataDto(),
                )
                is InstallState.DownloadInterrupted -> InstallTaskDto.DownloadInterrupted(
                    appId = task.appId,
                    appName = task.appName,
                    currentFingerprints = task.currentFingerprints.map { it.value },
                    onlyDownload = task.onlyDownload,
                    installOnForeground = task.installOnForeground,
                    totalSize = task.totalSize,
                    bytesLoaded = task.bytesLoaded,
                    universalApkRequired = task.universalApkRequired,
                    universalApkReDownloading = task.universalApkReDownloading,
                    interruptedDate = task.interruptedDate.toLocalDateTime(TimeZone.UTC),
                    ignoreInstallConstraints = task.ignoreInstallConstraints,
                    bypassNetworkRestriction = task.bypassNetworkRestriction,
                    version = task.versionCode,
                    analyticId = task.analyticsData.analyticId,
                    firstInstall = task.analyticsData.firstInstall,
                    extraEventParams = task.analyticsData.extraEventParams,
                    priority = task.priority.toInt(),
                    rapidFlow = task.rapidFlow,
                    fileSegments = task.fileSegments?.toFileSegmentsDto(),
                    sessionId = task.sessionId,
                    usePatch = task.usePatch,
                    sourceAppVersionCode = task.sourceAppVersionCode,
                    installFilesMetadata = task.installFilesMetadata.toInstallFilesMetadataDto(),
                )
                is InstallState.PendingResumeDownload -> InstallTaskDto.PendingResumeDownload(
                    appId = task.appId,
                    appName = task.appName,
                    version = task.versionCode,
                    priority = task.priority.toInt(),
                    analyticId = task.analyticsData.analyticId,
                    firstInstall = task.analyticsData.firstInstall,
                    extraEventParams = task.analyticsData.extraEventParams,
                    currentFingerprints = task.currentFingerprints.map { it.value },
                    onlyDownload = task.onlyDownload,
                    installOnForeground = task.installOnForeground,
                    totalSize = task.totalSize,
                    bytesLoaded = task.bytesLoaded,
                    universalApkRequired = task.universalApkRequired,
                    universalApkReDownloading = task.universalApkReDownloading,
                    sessionId = task.sessionId,
                    appLabel = task.appLabel?.value,
                    labelLocale = task.appLabel?.locale,
                    rapidFlow = task.rapidFlow,
                    fileSegments = task.fileSegments?.toFileSegmentsDto(),
                    manualResume = task.manualResume,
                    ignoreInstallConstraints = task.ignoreInstallConstraints,
                    bypassNetworkRestriction = task.bypassNetworkRestriction,
                    usePatch = task.usePatch,
                    sourceAppVersionCode = task.sourceAppVersionCode,
                    installFilesMetadata = task.installFilesMetadata.toInstallFilesMetadataDto(),
                )
                is InstallState.DownloadCompleted -> InstallTaskDto.DownloadCompleted(
                    analyticId = task.analyticsData.analyticId,
                    appName = task.appName,
                    appId = task.appId,
                    version = task.versionCode,
                    completedDate = task.completedDate.toLocalDateTime(TimeZone.UTC),
                    firstInstall = task.analyticsData.firstInstall,
                    extraEventParams = task.analyticsData.extraEventParams,
                    priority = task.priority.toInt(),
                    installOnForeground = task.installOnForeground,
                    rapidFlow = task.rapidFlow,
                    ignoreInstallConstraints = task.ignoreInstallConstraints,
                    fileTypeNames = task.fileTypes.toFileTypeNames(),
                    installFilesMetadata = task.installFilesMetadata.toInstallFilesMetadataDto(),
                )
                is InstallState.PatchApplying -> InstallTaskDto.PatchApplying(
                    appName = task.appName,
                    appId = task.appId,
                    analyticId = task.analyticsData.analyticId,
                    firstInstall = task.analyticsData.firstInstall,
                    extraEventParams = task.analyticsData.extraEventParams,
                    priority = task.priority.toInt(),
                    version = task.versionCode,
                    installOnForeground = task.installOnForeground,
                    rapidFlow = task.rapidFlow,
                    ignoreInstallConstraints = task.ignoreInstallConstraints,
                    sessionId = task.sessionId,
                    patchedApkHash = task.patchedApkHash,
                    sourceAppVersionCode = task.sourceAppVersionCode,
                    installFilesMetadata = task.installFilesMetadata.toInstallFilesMetadataDto(),
                    onlyDownload = task.onlyDownload,
                )
                is InstallState.DownloadError -> InstallTaskDto.DownloadError(
                    appId = task.appId,
                    appName = task.appName,
                    errorMessage = task.errorMessage,
                    errorType = task.downloadErrorType.value,
                    analyticId = task.analyticsData.analyticId,
                    firstInstall = task.analyticsData.firstInstall,
                    extraEventParams = task.analyticsData.extraEventParams,
                    priority = task.priority.toInt(),
                    rapidFlow = task.rapidFlow,
                    version = task.versionCode,
                )
                is InstallState.InstallError -> InstallTaskDto.InstallError(
                    appId = task.appId,
                    appName = task.appName,
                    errorMessage = task.errorMessage,
                    installErrorType = task.installErrorType.name,
                    version = task.versionCode,
                    installerTypeName = InstallerTypeMapper.toStorageName(task.installerType),
                    fileTypeNames = task.fileTypes.toFileTypeNames(),
                    analyticId = task.analyticsData.analyticId,
                    firstInstall = task.analyticsData.firstInstall,
                    extraEventParams = task.analyticsData.extraEventParams,
                    priority = task.priority.toInt(),
                )
                is InstallState.Success -> InstallTaskDto.Success(
                    appId = task.appId,
                    appName = task.appName,
                    analyticId = task.analyticsData.analyticId,
                    firstInstall = task.analyticsData.firstInstall,
                    extraEventParams = task.analyticsData.extraEventParams,
                    priority = task.priority.toInt(),
                    version = task.versionCode,
                    createDate = task.createDate.toLocalDateTime(TimeZone.UTC),
                )
                is InstallState.PendingInstall -> InstallTaskDto.PendingInstall(
                    appId = task.appId,
                    appName = task.appName,
                    version = task.versionCode,
                    installerTypeName = task.installerType?.let(InstallerTypeMapper::toStorageName),
                    attempt = task.attempt,
                    fileTypeNames = task.fileTypes.toFileTypeNames(),
                    analyticId = task.analyticsData.analyticId,
                    firstInstall = task.analyticsData.firstInstall,
                    extraEventParams = task.analyticsData.extraEventParams,
                    priority = task.priority.toInt(),
                    sessionId = task.sessionId,
                    skipBaselineProfile = task.skipBaselineProfile,
                )
                is InstallState.Installing -> InstallTaskDto.Installing(
                    appId = task.appId,
                    appName = task.appName,
                    installerTypeName = InstallerTypeMapper.toStorageName(task.installerType),
                    version = task.versionCode,
                    startDate = task.startDate.toLocalDateTime(TimeZone.UTC),
                    attempt = task.attempt,
                    fileTypeNames = task.fileTypes.toFileTypeNames(),
                    analyticId = task.analyticsData.analyticId,
                    firstInstall = task.analyticsData.firstInstall,
                    extraEventParams = task.analyticsData.extraEventParams,
                    priority = task.priority.toInt(),
                    installId = task.installId,
                )
                is InstallState.InstallingWithPackageInstaller -> InstallTaskDto.InstallingWithPackageInstaller(
                    appId = task.appId,
                    appName = task.appName,
                    sessionId = task.sessionId,
                    version = task.versionCode,
                    startDate = task.startDate.toLocalDateTime(TimeZone.UTC),
                    attempt = task.attempt,
                    fileTypeNames = task.fileTypes.toFileTypeNames(),
                    analyticId = task.analyticsData.analyticId,
                    firstInstall = task.analyticsData.firstInstall,
                    extraEventParams = task.analyticsData.extraEventParams,
                    priority = task.priority.toInt(),
                    installId = task.installId,
                )
                is InstallState.PendingDownload -> InstallTaskDto.Pending(
                    appId = task.appId,
                    appName = task.appName,
                    currentFingerprints = task.currentFingerprints.map { it.value },
                    onlyDownload = task.onlyDownload,
                    installOnForeground = task.installOnForeground,
                    universalApkRequired = task.universalApkRequired,
                    universalApkReDownloading = task.universalApkReDownloading,
                    analyticId = task.analyticsData.analyticId,
                    firstInstall = task.analyticsData.firstInstall,
                    extraEventParams = task.analyticsData.extraEventParams,
                    priority = task.priority.toInt(),
                    sessionId = task.sessionId,
                    appLabel = task.appLabel?.value,
                    labelLocale = task.appLabel?.locale,
                    rapidFlow = task.rapidFlow,
                    version = task.versionCode,
                    ignoreInstallConstraints = task.ignoreInstallConstraints,
                    bypassNetworkRestriction = task.bypassNetworkRestriction,
                    preApprovalAccepted = task.preApprovalAccepted,
                )
                is InstallState.DownloadStage.PrepareDownload -> InstallTaskDto.PrepareDownload(
                    appId = task.appId,
                    appName = task.appName,
                    currentFingerprints = task.currentFingerprints.map { it.value },
                    onlyDownload = task.onlyDownload,
                    installOnForeground = task.installOnForeground,
                    universalApkRequired = task.universalApkRequired,
                    universalApkReDownloading = task.universalApkReDownloading,
                    analyticId = task.analyticsData.analyticId,
                    firstInstall = task.analyticsData.firstInstall,
                    extraEventParams = task.analyticsData.extraEventParams,
                    priority = task.priority.toInt(),
                    sessionId = task.sessionId,
                    rapidFlow = task.rapidFlow,
                    version = task.versionCode,
                    ignoreInstallConstraints = task.ignoreInstallConstraints,
                    bypassNetworkRestriction = task.bypassNetworkRestriction,
                    preApprovalAccepted = task.preApprovalAccepted,
                    installFilesMetadata = task.installFilesMetadata.toInstallFilesMetadataDto(),
                )
                is InstallState.WaitConfirmation -> InstallTaskDto.WaitConfirmation(
                    appId = task.appId,
                    sessionId = task.sessionId,
                    analyticId = task.analyticsData.analyticId,
                    nativeSessionProgress = task.nativeSessionProgress,
                    version = task.versionCode,
                    firstInstall = task.analyticsData.firstInstall,
                    extraEventParams = task.analyticsData.extraEventParams,
                    priority = task.priority.toInt(),
                    startDate = task.startDate.toLocalDateTime(TimeZone.UTC),
                    appName = task.appName,
                    action = task.action,
                    dialogRequestId = task.dialogRequestId,
                    fileTypeNames = task.fileTypes.toFileTypeNames(),
                )
                is InstallState.ConfirmationShown -> InstallTaskDto.ConfirmationShown(
                    analyticId = task.analyticsData.analyticId,
                    version = task.versionCode,
                    createDate = task.createDate.toLocalDateTime(TimeZone.UTC),
                    sessionId = task.sessionId,
                    firstInstall = task.analyticsData.firstInstall,
                    extraEventParams = task.analyticsData.extraEventParams,
                    priority = task.priority.toInt(),
                    appName = task.appName,
                    appId = task.appId,
                    nativeSessionProgress = task.nativeSessionProgress,
                    fileTypeNames = task.fileTypes.toFileTypeNames(),
                )
                is InstallState.WaitCompatibleInstallStarted -> InstallTaskDto.WaitCompatibleInstallStarted(
                    version = task.versionCode,
                    apkPath = task.filePath,
                    priority = task.priority.toInt(),
                    extraEventParams = task.analyticsData.extraEventParams,
                    analyticId = task.analyticsData.analyticId,
                    firstInstall = task.analyticsData.firstInstall,
                    appName = task.appName,
                    appId = task.appId,
                    dialogRequestId = task.dialogRequestId,
                    fileTypeNames = task.fileTypes.toFileTypeNames(),
                )
                is InstallState.DownloadedFilesCheck -> InstallTaskDto.DownloadedFilesCheck(
                    appName = task.appName,
                    analyticId = task.analyticsData.analyticId,
                    firstInstall = task.analyticsData.firstInstall,
                    extraEventParams = task.analyticsData.extraEventParams,
                    priority = task.priority.toInt(),
                    installOnForeground = task.installOnForeground,
                    appId = task.appId,
                    version = task.versionCode,
                    // Missing hash entries are skipped
                    referenceFilesHashes = task.referenceFilesHashes.mapNotNull { fileHash ->
                        fileHash?.let {
                            // Each non-null domain hash becomes a storage DTO with the same hash
                            // and full path. This is the list that the load branch maps back one
                            // to one.
                            InstallTaskDto.FileHashInfoDto(
                                hash = it.hash,
                                fullPath = it.fullPath,
                            )
                        }
                    },
                    rapidFlow = task.rapidFlow,
                    onlyDownload = task.onlyDownload,
                    usePatch = task.usePatch,
                    ignoreInstallConstraints = task.ignoreInstallConstraints,
                    sessionId = task.sessionId,
                    patchedApkHash = task.patchedApkHash,
                    sourceAppVersionCode = task.sourceAppVersionCode,
                    installFilesMetadata = task.installFilesMetadata.toInstallFilesMetadataDto(),
                )
                is InstallState.Clearing -> InstallTaskDto.Clearing(
                    appName = task.appName,
                    appId = task.appId,
                    version = task.versionCode,
                    analyticId = task.analyticsData.analyticId,
                    firstInstall = task.analyticsData.firstInstall,
                    extraEventParams = task.analyticsData.extraEventParams,
                    priority = task.priority.toInt(),
                    installSuccessful = task.installSuccessful,
                    rapidFlow = task.rapidFlow,
                )
                is InstallState.WaitingForConstraints -> InstallTaskDto.WaitingForConstraints(
                    appId = task.appId,
                    appName = task.appName,
                    analyticId = task.analyticsData.analyticId,
                    firstInstall = task.analyticsData.firstInstall,
                    extraEventParams = task.analyticsData.extraEventParams,
                    priority = task.priority.toInt(),
                    version = task.versionCode,
                    fileTypeNames = task.fileTypes.toFileTypeNames(),
                    createDate = task.createDate.toLocalDateTime(TimeZone.UTC),
                    installOnForeground = task.installOnForeground,
                    rapidFlow = task.rapidFlow,
                    ignoreInstallConstraints = task.ignoreInstallConstraints,
                )
            }
        }

        // Notification happens only after `setTasks` returns; if that call throws, the exception
        // skips the `emit`. The emitted value is the caller's original domain map, not a reloaded
        // copy. Observers may therefore see details that the stored form drops, such as null hash
        // entries, which a later `loadInstallTasks` would not return.
        installTasksDataSource.setTasks(mappedTasks)
        // Observers receive the domain models once the DTOs are stored
        installTaskFlowDataSource.channel.emit(tasks)
    }
}
