/*
 * Turns an install request into a queued download, choosing between whole APK files, one patch for
 * a single APK, and per-file patches for split APKs, then returns a Downloading state that records
 * the choice. enqueueDownload picks the path. Each enqueue method then decides whether files left
 * by a paused attempt can be reused or must be deleted, builds a DownloadTask, checks free space,
 * starts the download and collects its status flow in the caller's scope. When the space check
 * fails, a ProcessDownloadError is put into the install request queue and the input state is
 * returned unchanged. The companion's dispatchDownloadState maps a WorkStatus to the next
 * InstallRequest and enqueues it into that same queue.
 */
package app.install.download

import app.analytics2.InstallingAnalyticsEventsSender
import app.download2.DownloadAnalytics
import app.download2.DownloadNotification
import app.download2.DownloadRepository
import app.download2.DownloadStorage
import app.download2.DownloadTask
import app.download2.FileSegments
import app.download2.WorkStatus
import app.install.data.ApkFileUtils
import app.install.data.DownloadStateMapper
import app.install.data.InstallRequestQueue
import app.install.data2.InstallFilesStore
import app.install.data2.PatchFilesStore
import app.install.check.FileHashInfo
import app.install.error.ApkSource
import app.install.paths.InstalledAppRepository
import app.install3.AnalyticsData
import app.install3.DeltaUpdateInfo
import app.install3.DownloadSpec
import app.logging.AppLogger
import app.network.constraints.SuspendOperation
import app.network.constraints.NetworkPolicy
import app.util.PainterUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import ru.vk.store.feature.files.domain.ErrorType
import ru.vk.store.feature.storeapp.install.api.domain.DownloadErrorType
import ru.vk.store.feature.storeapp.install.api.domain.SignatureFingerprint
import ru.vk.store.feature.storeapp.install.api.domain.StoreAppInstallRemoteConfig
import ru.vk.store.feature.storeapp.install.impl.domain.ApplyingPatchErrorType
import ru.vk.store.feature.storeapp.install.impl.domain.InstallFilesState
import ru.vk.store.feature.storeapp.install.impl.domain.InstallRequest
import ru.vk.store.feature.storeapp.install.impl.domain.InstallState
import ru.vk.store.lib.network.info.model.NetworkType
import java.util.concurrent.CancellationException
import kotlin.math.ceil
import kotlin.math.max

/**
 * The install request queue and the analytics sender are private, but dispatchDownloadState also
 * reads them through its useCase argument, which a companion object may do.
 */
internal class EnqueueDownloadUseCase(
    private val downloadRepository: DownloadRepository,
    private val installRequestRepo: InstallRequestQueue,
    private val installFilesRepository: InstallFilesStore,
    private val context: PainterUtils,
    private val remoteConfig: StoreAppInstallRemoteConfig,
    private val installedAppRepository: InstalledAppRepository,
    private val normalizedApkRepository: ApkFileUtils,
    private val installingAnalyticsEventsSender: InstallingAnalyticsEventsSender,
    private val applicationDataStorage: DownloadStorage,
    internal val sdkDownloadStatus: DownloadStateMapper,
    normalizePatchingUseCase: DownloadRequestBuilder,
    private val networkConstraintsRepository: SuspendOperation,
    private val patchFilesRepository: PatchFilesStore,
) {

    /**
     * Picks one enqueue path and returns its state. The branch order matters: the split check
     * comes before the mono check, so with split delta on, a request whose first file has a final
     * hash always takes the split path. Example: split off, mono on and a first file with a final
     * hash goes mono. Split on, no file with a hash, and a first file with delta info but no hash
     * goes to the hash-missing branch and then to a full download.
     */
    suspend fun enqueueDownload(
        currentInstall: InstallState.DownloadStage,
        installRequest: InstallRequest.Download,
        customDownloadNotification: DownloadNotification?,
        scope: CoroutineScope,
    ): InstallState {
        // A universal APK, whether required or being re-downloaded, rules out every patch path,
        // because deltaAllowed below is false whenever this is true.
        val universalApkRequired =
            currentInstall.universalApkRequired || currentInstall.universalApkReDownloading
        val splitDeltaUpdatesEnabled = remoteConfig.isSplitDeltaUpdatesEnabled()
        val monoDeltaUpdatesEnabled = remoteConfig.isDeltaUpdatesEnabled()
        // When any of the three conditions fails, the first branch of the when goes straight to a
        // full download, whatever delta info the files carry.
        val deltaAllowed = !universalApkRequired &&
            (splitDeltaUpdatesEnabled || monoDeltaUpdatesEnabled) &&
            installRequest.isSourceApkSizeAllowed

        val files = installRequest.downloadInfo.files
        // True only if split patching is on and at least one file, at any position, carries a
        // final APK hash; && short-circuits, so the files are not scanned when split patching is
        // off.
        val hasDeltaUrlInFileInfoDto = splitDeltaUpdatesEnabled && files.any {
            it.deltaUpdateInfo?.finalApkHash != null
        }
        // The mono path reads delta info only from the first file; this is null when the list is
        // empty or that file has none.
        val topLevelDeltaUpdateInfo = files.firstOrNull()?.deltaUpdateInfo

        return when {
            !deltaAllowed ->
                enqueueFullDownload(
                    currentInstall = currentInstall,
                    installRequest = installRequest,
                    customDownloadNotification = customDownloadNotification,
                    scope = scope,
                )

            hasDeltaUrlInFileInfoDto ->
                enqueueSplitDelta(
                    currentInstall = currentInstall,
                    installRequest = installRequest,
                    customDownloadNotification = customDownloadNotification,
                    scope = scope,
                )

            // Reached only with split patching off, so deltaAllowed being true means mono patching
            // is on here; the first file then surely exists, which enqueueMonoDelta relies on when
            // it calls files.first().
            !splitDeltaUpdatesEnabled && topLevelDeltaUpdateInfo?.finalApkHash != null ->
                enqueueMonoDelta(
                    currentInstall = currentInstall,
                    installRequest = installRequest,
                    customDownloadNotification = customDownloadNotification,
                    scope = scope,
                    deltaUpdateInfoDto = topLevelDeltaUpdateInfo,
                )

            // The first file offers delta info without a final hash, so the patch path is skipped;
            // the skip is logged and reported as a HASH_UNAVAILABLE patch error before a full
            // download is queued.
            topLevelDeltaUpdateInfo != null && topLevelDeltaUpdateInfo.finalApkHash == null -> {
                AppLogger.tag(LOG_TAG)
                AppLogger.w(
                    "EnqueueDownloadUseCase: skip mono delta for ${installRequest.packageName}, final APK hash is missing"
                )

                installingAnalyticsEventsSender.sendPatchErrorEvent(
                    packageName = installRequest.packageName,
                    errorMessage = "Skip downloading delta because final apk hash is unavailable",
                    analyticsData = currentInstall.analyticsData,
                    applyingPatchErrorType = ApplyingPatchErrorType.HASH_UNAVAILABLE,
                )

                enqueueFullDownload(
                    currentInstall = currentInstall,
                    installRequest = installRequest,
                    customDownloadNotification = customDownloadNotification,
                    scope = scope,
                )
            }

            else -> {
                // The remaining cases, for example no file carrying any delta info, get a full
                // download; the log records both flags and how many files had delta info, to show
                // why the fallback was taken.
                AppLogger.tag(LOG_TAG)
                AppLogger.i(
                    "EnqueueDownloadUseCase: enqueue full download fallback for ${installRequest.packageName}" +
                        ", splitDeltaEnabled=$splitDeltaUpdatesEnabled" +
                        ", monoDeltaEnabled=$monoDeltaUpdatesEnabled" +
                        ", filesCount=${files.size}" +
                        ", deltaCount=${files.count { it.deltaUpdateInfo != null }}"
                )

                enqueueFullDownload(
                    currentInstall = currentInstall,
                    installRequest = installRequest,
                    customDownloadNotification = customDownloadNotification,
                    scope = scope,
                )
            }
        }
    }

    /**
     * Downloads every file of the request whole into the version directory, each named by
     * buildSplitPath from its list index.
     */
    private suspend fun enqueueFullDownload(
        currentInstall: InstallState.DownloadStage,
        installRequest: InstallRequest.Download,
        customDownloadNotification: DownloadNotification?,
        scope: CoroutineScope,
    ): InstallState {
        val appId = installRequest.packageName
        val storeAppInfo = installRequest.downloadInfo
        val versionCode = storeAppInfo.versionCode
        val apkDir = installFilesRepository.installFilesDataSource.getVersionPath(versionCode, appId)

        // A paused attempt is reused only if it targeted the same version, kept no install-files
        // metadata and was not a patch download; otherwise its apk and patch files are deleted
        // before anything is measured.
        val needCleanFiles =
            if (currentInstall is InstallState.DownloadStage.ResumeDownload) {
                currentInstall.versionCode != versionCode ||
                    currentInstall.installFilesMetadata !is InstallFilesState.Absent ||
                    currentInstall.usePatch
            } else {
                false
            }

        // Cleanup runs before the partial sizes are read in estimateDownloadSize, so those reads
        // see the directory after deletion.
        if (needCleanFiles) {
            installFilesRepository.deleteApkFiles(appId)
            patchFilesRepository.deletePatchFiles(appId)
        }

        // The paused worker's saved byte ranges are passed on only when its files were kept; after
        // cleanup, or on a fresh start, the task begins with no segments.
        val pausedPositionFileSegments =
            when {
                needCleanFiles -> null
                currentInstall is InstallState.DownloadStage.ResumeDownload -> currentInstall.fileSegments
                else -> null
            }

        // A file's index fixes its path, so downloadInfo.files must keep the same order between a
        // pause and its resume for the partial files to be found again.
        val files =
            storeAppInfo.files.mapIndexed { index, fileInfoDto ->
                val path = buildSplitPath(index, apkDir, fileInfoDto.fileInfo.url)
                DownloadTask.DownloadFile(
                    size = fileInfoDto.fileInfo.sizeBytes,
                    url = fileInfoDto.fileInfo.url,
                    path = path,
                )
            }
        // Sizes come from the request's file info; this total is used by both the task and the
        // returned state.
        val totalFileSize = files.sumOf { it.size }
        val networkRestrictionType = checkNetworkRestriction(currentInstall)
        val downloadTask =
            DownloadTask(
                filesList = files,
                totalSize = totalFileSize,
                fileSegments = pausedPositionFileSegments,
                downloadNotification = customDownloadNotification,
                restrictedNetworkType = networkRestrictionType
            )

        // Bytes already present are counted against the space check below and reported as
        // bytesLoaded in the returned state.
        val currentDownloadSize = estimateDownloadSize(files, pausedPositionFileSegments)

        // max prevents a negative remainder when more bytes are found than the task's total; for
        // example, a total of 100 with 120 found gives 0.
        val remainingToDownload = max(0, downloadTask.totalSize - currentDownloadSize)
        // With too little space no download is started; the error goes through the request queue
        // without segments, and the caller gets back its own state.
        if (!hasEnoughFreeSpace(remainingToDownload)) {
            installRequestRepo.enqueue(InstallRequest.ProcessDownloadError(
                packageName = appId,
                errorMessage = "There are not free space for installation app=$appId with size=${downloadTask.totalSize}",
                errorType = DownloadErrorType.PREVENTIVE_STORAGE,
                priority = currentInstall.priority,
                fileSegments = null,
            ))

            return currentInstall
        }

        // A fresh id is taken for every enqueue; its string form becomes workId in the returned
        // state.
        val downloadWorkId = context.randomUuid()

        // launchIn collects the status flow in the given scope, so this method returns while the
        // download is still running; each emission goes to the lambda's invoke, which was built
        // with this call's files and task.
        downloadRepository.enqueueDownload(
            uuid = downloadWorkId,
            task = downloadTask,
            analytics = DownloadAnalytics(
                trafficAnalyticId = currentInstall.analyticsData.analyticId,
                extraParams = mapOf(
                    "packageName" to appId,
                    "rapid_flow" to "${currentInstall.rapidFlow}",
                )
            ),
        ).onEach(EnqueueFullDownloadLambda(this, installRequest, currentDownloadSize, currentInstall, files, downloadTask)::invoke)
            .launchIn(scope)

        // The start event is sent only for a download that starts from scratch.
        if (currentDownloadSize == 0L) {
            installingAnalyticsEventsSender.sendDownloadStartEvent(
                packageName = appId,
                analyticsData = currentInstall.analyticsData,
            )
        }

        // usePatch false, a null source version and Absent metadata mark this as a whole-file
        // download, which is exactly what the cleanup test above accepts on a later resume.
        return InstallState.Downloading(
            appId = currentInstall.appId,
            appName = currentInstall.appName,
            currentFingerprints = currentInstall.currentFingerprints,
            workId = downloadWorkId.toString(),
            totalSize = downloadTask.totalSize,
            onlyDownload = currentInstall.onlyDownload,
            installOnForeground = currentInstall.installOnForeground,
            universalApkRequired = currentInstall.universalApkRequired,
            universalApkReDownloading = currentInstall.universalApkReDownloading,
            bytesLoaded = currentDownloadSize,
            versionCode = versionCode,
            sessionId = installRequest.sessionId,
            rapidFlow = currentInstall.rapidFlow,
            fileSegments = pausedPositionFileSegments,
            priority = currentInstall.priority,
            analyticsData = currentInstall.analyticsData,
            ignoreInstallConstraints = currentInstall.ignoreInstallConstraints,
            bypassNetworkRestriction = currentInstall.bypassNetworkRestriction,
            usePatch = false,
            sourceAppVersionCode = null,
            installFilesMetadata = InstallFilesState.Absent,
        )
    }

    /**
     * Queues exactly two files from the given delta info, a patch and its signature block, at
     * paths supplied by the patch store for this package and version.
     */
    private suspend fun enqueueMonoDelta(
        currentInstall: InstallState.DownloadStage,
        installRequest: InstallRequest.Download,
        customDownloadNotification: DownloadNotification?,
        scope: CoroutineScope,
        deltaUpdateInfoDto: DeltaUpdateInfo,
    ): InstallState {
        val appId = installRequest.packageName
        val storeAppInfo = installRequest.downloadInfo
        val versionCode = storeAppInfo.versionCode
        val expectedSourceAppVersionCode = installRequest.sourceAppVersionCode

        // Leftovers are reused only from a paused patch download of the same version that had no
        // install-files metadata and was made against the same source version; any other paused
        // state has its files deleted.
        val needCleanFiles =
            when {
                currentInstall !is InstallState.DownloadStage.ResumeDownload ->
                    false

                else ->
                    currentInstall.versionCode != versionCode ||
                        currentInstall.installFilesMetadata !is InstallFilesState.Absent ||
                        currentInstall.usePatch.not() ||
                        currentInstall.sourceAppVersionCode != expectedSourceAppVersionCode
            }

        if (needCleanFiles) {
            installFilesRepository.deleteApkFiles(appId)
            patchFilesRepository.deletePatchFiles(appId)
        }

        val pausedPositionFileSegments = when {
            needCleanFiles -> null
            currentInstall is InstallState.DownloadStage.ResumeDownload -> currentInstall.fileSegments
            else -> null
        }

        // Both paths depend only on package and version, so a resume of the same version finds the
        // same partial files.
        val patchBinPath = patchFilesRepository.getPatchBinPath(
            packageName = appId,
            versionId = versionCode,
        )
        val signatureBlockBinPath = patchFilesRepository.getSignatureBlockBinPath(
            packageName = appId,
            versionId = versionCode,
        )
        val files =
            listOf(
                DownloadTask.DownloadFile(
                    size = deltaUpdateInfoDto.patchSizeBytes,
                    url = deltaUpdateInfoDto.patchUrl,
                    path = patchBinPath,
                ),
                DownloadTask.DownloadFile(
                    size = deltaUpdateInfoDto.signatureBlockSizeBytes,
                    url = deltaUpdateInfoDto.signatureBlockUrl,
                    path = signatureBlockBinPath,
                )
            )
        val totalFileSize = files.sumOf { it.size }
        val networkRestrictionType = checkNetworkRestriction(currentInstall)
        val downloadTask =
            DownloadTask(
                filesList = files,
                totalSize = totalFileSize,
                fileSegments = pausedPositionFileSegments,
                downloadNotification = customDownloadNotification,
                restrictedNetworkType = networkRestrictionType
            )

        val currentDownloadSize = estimateDownloadSize(files, pausedPositionFileSegments)

        val remainingToDownload = max(0, downloadTask.totalSize - currentDownloadSize)
        // Besides the bytes still to fetch, room is reserved for patching: twice the first file's
        // full size, times the remote multiplier, truncated to a Long. Example: a 100 MB APK with
        // multiplier 1.5 reserves 300 MB, so with 20 MB left to fetch the limit must exceed 320
        // MB.
        if (hasEnoughFreeSpace(
                remainingToDownload + (2.0 * installRequest.downloadInfo.files.first().fileInfo.sizeBytes * remoteConfig.getPatchingSpaceMultiplier()).toLong()).not()
        ) {
            installRequestRepo.enqueue(InstallRequest.ProcessDownloadError(
                packageName = appId,
                errorMessage = "There are not free space for installation app=$appId with size=${downloadTask.totalSize}",
                errorType = DownloadErrorType.PREVENTIVE_STORAGE,
                priority = currentInstall.priority,
                fileSegments = null,
            ))
            // As in the full path, nothing is started and the input state is returned.
            return currentInstall
        }

        val downloadWorkId = context.randomUuid()

        // Unlike the full path, the lambda also receives the delta info alongside the files and
        // task.
        downloadRepository.enqueueDownload(
            uuid = downloadWorkId,
            task = downloadTask,
            analytics = DownloadAnalytics(
                trafficAnalyticId = currentInstall.analyticsData.analyticId,
                extraParams = mapOf(
                    "packageName" to appId,
                    "rapid_flow" to "${currentInstall.rapidFlow}",
                )
            ),
        ).onEach(EnqueueMonoDeltaDownloadLambda(this, installRequest, currentDownloadSize, currentInstall, deltaUpdateInfoDto, files, downloadTask)::invoke)
            .launchIn(scope)

        if (currentDownloadSize == 0L) {
            installingAnalyticsEventsSender.sendDownloadStartEvent(
                packageName = appId,
                analyticsData = currentInstall.analyticsData,
            )
        }

        // usePatch true and the expected source version are what a later resume compares in the
        // cleanup test above; the metadata stays Absent, which that test also requires.
        return InstallState.Downloading(
            appId = currentInstall.appId,
            appName = currentInstall.appName,
            currentFingerprints = currentInstall.currentFingerprints,
            workId = downloadWorkId.toString(),
            totalSize = downloadTask.totalSize,
            onlyDownload = currentInstall.onlyDownload,
            installOnForeground = currentInstall.installOnForeground,
            universalApkRequired = currentInstall.universalApkRequired,
            universalApkReDownloading = currentInstall.universalApkReDownloading,
            bytesLoaded = currentDownloadSize,
            versionCode = versionCode,
            sessionId = installRequest.sessionId,
            rapidFlow = currentInstall.rapidFlow,
            fileSegments = pausedPositionFileSegments,
            priority = currentInstall.priority,
            analyticsData = currentInstall.analyticsData,
            ignoreInstallConstraints = currentInstall.ignoreInstallConstraints,
            bypassNetworkRestriction = currentInstall.bypassNetworkRestriction,
            usePatch = true,
            sourceAppVersionCode = expectedSourceAppVersionCode,
            installFilesMetadata = InstallFilesState.Absent,
        )
    }

    /**
     * Mixes whole files and patches per split: files with a final hash are fetched as patches, the
     * rest whole. The body runs inside with(installRequest), so bare downloadInfo and sessionId
     * refer to the request, and the use case itself has to be named as
     * this@EnqueueDownloadUseCase.
     */
    private suspend fun enqueueSplitDelta(
        currentInstall: InstallState.DownloadStage,
        installRequest: InstallRequest.Download,
        customDownloadNotification: DownloadNotification?,
        scope: CoroutineScope,
    ): InstallState = with(installRequest) {
        val appId = installRequest.packageName
        val files = downloadInfo.files
        val versionCode = downloadInfo.versionCode
        val expectedSourceAppVersionCode = installRequest.sourceAppVersionCode
        // Whole files keep names from buildSplitPath, while patched results always get
        // "<index>.apk", whatever their URL ends with.
        val apkDir = installFilesRepository.installFilesDataSource.getVersionPath(
            packageName = appId,
            versionId = versionCode,
        )
        // This list and queuedDownloadFiles below walk the files in the same order with the same
        // test on finalApkHash. They must stay in step, or the persisted install files would
        // not describe what is downloaded.
        val expectedInstallFiles = files.mapIndexed { index, fileInfoDto ->
            val fileInfo = fileInfoDto.fileInfo
            val deltaUpdateInfo = fileInfoDto.deltaUpdateInfo

            // A delta entry without a final hash is treated as a whole file; this is the same test
            // the router in enqueueDownload used to choose this path.
            if (deltaUpdateInfo?.finalApkHash == null) {
                DownloadSpec.FullDownload(
                    filePath = buildSplitPath(index, apkDir, fileInfo.url),
                    fileSizeBytes = fileInfo.sizeBytes,
                    fileHash = fileInfo.hash,
                )
            } else {
                val patchPath = patchFilesRepository.getPatchPath(
                    deltaIndex = index,
                    versionId = versionCode,
                    packageName = appId,
                )
                val signatureBlockPath = patchFilesRepository.getSignatureBlockPath(
                    deltaIndex = index,
                    versionId = versionCode,
                    packageName = appId,
                )

                // fileSizeBytes is the final APK's size, not the patch's, and is later summed into
                // deltaFilesSize for the disk estimate.
                DownloadSpec.DeltaDownload(
                    filePath = "$apkDir/$index.apk",
                    fileSizeBytes = fileInfo.sizeBytes,
                    finalApkHash = deltaUpdateInfo.finalApkHash,
                    normApkHash = deltaUpdateInfo.normApkHash,
                    algorithm = deltaUpdateInfo.algorithm,
                    patchPath = patchPath,
                    patchSizeBytes = deltaUpdateInfo.patchSizeBytes,
                    patchHash = deltaUpdateInfo.patchHash,
                    signatureBlockPath = signatureBlockPath,
                    signatureBlockSizeBytes = deltaUpdateInfo.signatureBlockSizeBytes,
                    signatureBlockHash = deltaUpdateInfo.signatureBlockHash,
                )
            }
        }

        // One entry per whole file and two per patched file, patch first and signature block
        // second. Example: three splits with only the middle one patched give four downloads: the
        // first and third files whole, plus the middle one's patch and signature block.
        val queuedDownloadFiles = buildList {
            files.forEachIndexed { index, fileInfoDto ->
                val fileInfo = fileInfoDto.fileInfo
                val deltaUpdateInfo = fileInfoDto.deltaUpdateInfo

                if (deltaUpdateInfo?.finalApkHash == null) {
                    add(
                        DownloadTask.DownloadFile(
                            size = fileInfo.sizeBytes,
                            url = fileInfo.url,
                            path = buildSplitPath(index, apkDir, fileInfo.url),
                        )
                    )
                } else {
                    val patchPath = patchFilesRepository.getPatchPath(
                        deltaIndex = index,
                        versionId = versionCode,
                        packageName = appId,
                    )
                    val signatureBlockPath = patchFilesRepository.getSignatureBlockPath(
                        deltaIndex = index,
                        versionId = versionCode,
                        packageName = appId,
                    )

                    add(
                        DownloadTask.DownloadFile(
                            size = deltaUpdateInfo.patchSizeBytes,
                            url = deltaUpdateInfo.patchUrl,
                            path = patchPath,
                        )
                    )
                    add(
                        DownloadTask.DownloadFile(
                            size = deltaUpdateInfo.signatureBlockSizeBytes,
                            url = deltaUpdateInfo.signatureBlockUrl,
                            path = signatureBlockPath,
                        )
                    )
                }
            }
        }
        // Here the restriction is computed before the cleanup decision, but nothing in that
        // decision depends on it.
        val networkRestrictionType = checkNetworkRestriction(currentInstall)
        // The persisted metadata must equal the freshly built expected list, compared with equals;
        // any difference discards the leftovers. Because && binds tighter than ||, the
        // source-version test applies only when some split is patched.
        val needCleanFiles =
            when (currentInstall) {
                is InstallState.DownloadStage.ResumeDownload -> {
                    val persistedInstallFiles = currentInstall.installFilesMetadata
                    currentInstall.versionCode != versionCode ||
                            persistedInstallFiles !is InstallFilesState.Present ||
                            persistedInstallFiles.files != expectedInstallFiles ||
                            expectedInstallFiles.any {
                                it is DownloadSpec.DeltaDownload
                            } && currentInstall.sourceAppVersionCode != expectedSourceAppVersionCode
                }

                else -> false
            }

        if (needCleanFiles) {
            installFilesRepository.deleteApkFiles(appId)
            patchFilesRepository.deletePatchFiles(appId)
        }

        val pausedPositionFileSegments = when {
            needCleanFiles -> null
            currentInstall is InstallState.DownloadStage.ResumeDownload -> currentInstall.fileSegments
            else -> null
        }

        // The total counts patch and signature sizes for patched splits rather than final APK
        // sizes, so totalSize and bytesLoaded measure bytes fetched.
        val totalFileSize = queuedDownloadFiles.sumOf { it.size }
        val downloadTask =
            DownloadTask(
                filesList = queuedDownloadFiles,
                totalSize = totalFileSize,
                fileSegments = pausedPositionFileSegments,
                downloadNotification = customDownloadNotification,
                restrictedNetworkType = networkRestrictionType
            )

        // Partial sizes are looked up by the queued paths, so for patched splits the patch and
        // signature files are what count.
        val currentDownloadSize = estimateDownloadSize(queuedDownloadFiles, pausedPositionFileSegments)
        val expectedDeltaInstallFiles = expectedInstallFiles.filterIsInstance<DownloadSpec.DeltaDownload>()
        val deltaFilesSize = expectedDeltaInstallFiles.sumOf { it.fileSizeBytes }
        // The installed app is measured by adding the sizes of its base APK and every split APK;
        // missing paths give a null size, and any other error is kept as a failure.
        val installedApkSizeResult: Result<Long?> = try {
            val apkPaths = installedAppRepository.getApkPaths(installRequest.packageName)
            if (apkPaths != null) {
                val sizes = buildList {
                    add(normalizedApkRepository.getApkSize(apkPaths.baseApkPath))
                    apkPaths.splitApkPaths?.forEach { path ->
                        add(normalizedApkRepository.getApkSize(path))
                    }
                }

                Result.success(sizes.sum())
            } else {
                AppLogger.tag(LOG_TAG)
                AppLogger.w("Unable to estimate source APK size for ${installRequest.packageName}: paths are unavailable")
                Result.success(null)
            }
        } catch (cancellation: CancellationException) {
            // Cancellation must reach the calling coroutine.
            throw cancellation
        } catch (throwable: Throwable) {
            Result.failure(throwable)
        }
        // Failures are logged at error level and then, like missing paths, become null.
        val instaledApkSize = installedApkSizeResult.onFailure { throwable ->
            AppLogger.tag(LOG_TAG)
            AppLogger.e(throwable, "Unable to estimate source APK size for ${installRequest.packageName}")
        }.getOrNull()

        // Peak disk use while patching is the installed size plus the final sizes of the patched
        // splits, or twice those final sizes when the installed size is unknown. Example:
        // installed 80 MB with 100 MB of patched splits gives 180 MB; an unknown installed size
        // gives 200 MB.
        val deltaPeakDiskSize =
            instaledApkSize?.plus(deltaFilesSize)?.toDouble()
                ?: run {
                    2.0 * deltaFilesSize
                }

        val remainingToDownload = max(0, downloadTask.totalSize - currentDownloadSize)
        // The reserve is the multiplier times the peak, rounded up to whole bytes, added to what
        // is left to fetch. Example: multiplier 1.2 and a 180 MB peak reserve 216 MB, so with 30
        // MB left the limit must exceed 246 MB.
        if (hasEnoughFreeSpace(
                remainingToDownload + ceil(
                    (remoteConfig.getPatchingSpaceMultiplier() * deltaPeakDiskSize)
                ).toLong()).not()
        ) {
            installRequestRepo.enqueue(InstallRequest.ProcessDownloadError(
                packageName = appId,
                errorMessage = "There are not free space for installation app=$appId with size=${downloadTask.totalSize}",
                errorType = DownloadErrorType.PREVENTIVE_STORAGE,
                priority = currentInstall.priority,
                fileSegments = null,
            ))
            // Nothing is started and the input state is returned, as in the other paths.
            return currentInstall
        }

        val downloadWorkId = context.randomUuid()

        // The lambda receives the expected install files rather than the queued list, so it sees
        // per-split specs with their hashes instead of raw download entries.
        downloadRepository.enqueueDownload(
            uuid = downloadWorkId,
            task = downloadTask,
            analytics = DownloadAnalytics(
                trafficAnalyticId = currentInstall.analyticsData.analyticId,
                extraParams = mapOf(
                    "packageName" to appId,
                    "rapid_flow" to "${currentInstall.rapidFlow}",
                )
            ),
        ).onEach(EnqueueSplitDeltaDownloadLambda(this@EnqueueDownloadUseCase, installRequest, currentDownloadSize, currentInstall, expectedInstallFiles, downloadTask)::invoke)
            .launchIn(scope)

        if (currentDownloadSize == 0L) {
            installingAnalyticsEventsSender.sendDownloadStartEvent(
                packageName = appId,
                analyticsData = currentInstall.analyticsData,
            )
        }

        // Present(expectedInstallFiles) is stored so that a later resume can compare it in the
        // cleanup test above, together with the stored source version.
        InstallState.Downloading(
            appId = currentInstall.appId,
            appName = currentInstall.appName,
            currentFingerprints = currentInstall.currentFingerprints,
            workId = downloadWorkId.toString(),
            totalSize = downloadTask.totalSize,
            onlyDownload = currentInstall.onlyDownload,
            installOnForeground = currentInstall.installOnForeground,
            universalApkRequired = currentInstall.universalApkRequired,
            universalApkReDownloading = currentInstall.universalApkReDownloading,
            bytesLoaded = currentDownloadSize,
            versionCode = versionCode,
            sessionId = sessionId,
            rapidFlow = currentInstall.rapidFlow,
            fileSegments = pausedPositionFileSegments,
            priority = currentInstall.priority,
            analyticsData = currentInstall.analyticsData,
            ignoreInstallConstraints = currentInstall.ignoreInstallConstraints,
            bypassNetworkRestriction = currentInstall.bypassNetworkRestriction,
            usePatch = true,
            sourceAppVersionCode = expectedSourceAppVersionCode,
            installFilesMetadata = InstallFilesState.Present(expectedInstallFiles),
        )
    }

    /**
     * Counts bytes already fetched for the given files. With download interruption off in remote
     * config it returns 0, so nothing counts as resumed and the start event is sent. Without saved
     * segments, each file's partial size is summed. With segments, the file whose path matches
     * them counts current minus start for every segment, and the others still use their partial
     * size. Example: segments starting at 0 and 50 with current positions 40 and 70 count 60
     * bytes.
     */
    private suspend fun estimateDownloadSize(
        files: List<DownloadTask.DownloadFile>,
        fileSegments: FileSegments?
    ): Long =
        when {
            remoteConfig.isDownloadInterruptionEnabled().not() -> 0

            fileSegments == null ->
                files.sumOf { file ->
                    applicationDataStorage.getPartialSize(file.path)
                }

            else -> {
                files.sumOf { file ->
                    when (file.path) {
                        fileSegments.path ->
                            fileSegments.segments.sumOf { segment -> segment.currentPosition - segment.startPosition }

                        else -> applicationDataStorage.getPartialSize(file.path)
                    }
                }
            }
        }

    /**
     * With the remote flag on, rapid installs get cellular as their restricted network type; with
     * it off they get none.
     */
    private suspend fun getRapidNetworkRestriction(): NetworkType? =
        when (remoteConfig.isRapidNetworkRestrictionEnabled()) {
            true -> NetworkType.CELLULAR
            else -> null
        }

    /**
     * Precedence is a bypass flag on the install first, then rapid flow, which uses only the
     * remote flag and ignores the policy, then a Restricted policy's type. The policy is fetched
     * before these checks, even when the result does not use it.
     */
    private suspend fun checkNetworkRestriction(currentInstallDownloadingState: InstallState.DownloadStage): NetworkType? {
        val networkPolicy = networkConstraintsRepository.perform()
        val bypassNetworkRestriction = currentInstallDownloadingState.bypassNetworkRestriction
        val rapidFlow = currentInstallDownloadingState.rapidFlow
        return when {
            bypassNetworkRestriction -> null
            rapidFlow -> getRapidNetworkRestriction()
            networkPolicy is NetworkPolicy.Restricted -> networkPolicy.restrictedType
            else -> null
        }
    }

    // An unknown size limit counts as enough free space.
    private fun hasEnoughFreeSpace(remainingToDownload: Long): Boolean = applicationDataStorage.getSizeLimit()
        ?.let { sizeLimit -> sizeLimit > remainingToDownload }
        ?: true

    companion object {
        /**
         * Every log call in this file sets this tag before writing.
         */
        private const val LOG_TAG = "NewInstallFlow"

        /**
         * Maps one WorkStatus to the next install request and enqueues it into useCase's request
         * queue; enqueued, blocked and undefined statuses only log and enqueue nothing. The when
         * is an expression without else, so a new WorkStatus subtype will not compile until it is
         * handled here.
         */
        fun dispatchDownloadState(
            useCase: EnqueueDownloadUseCase,
            packageName: String,
            versionCode: Long,
            workStatus: WorkStatus,
            prevProgressSize: Long,
            onlyDownload: Boolean,
            installOnForeground: Boolean,
            analyticsData: AnalyticsData,
            priority: ApkSource,
            fileHashes: List<FileHashInfo?>,
            finalApkHashOfDelta: String?,
        ) {
            val currentInstallDownloadingState =
                when (workStatus) {
                    is WorkStatus.EnqueuedStatus -> {
                        AppLogger.tag(LOG_TAG)
                        AppLogger.i("DownloadWork state $workStatus, packageName $packageName")
                        null
                    }

                    is WorkStatus.RunningStatus -> {
                        // Reported progress never drops below prevProgressSize. Example: a resume
                        // that started with 60 bytes counted reports 60 while the worker reports
                        // 10, and 75 once the worker reaches 75.
                        val progress = max(workStatus.bytesLoaded, prevProgressSize)
                        //todo дополнить данными о файлах и io
                        InstallRequest.SetDownloadProgress(
                            packageName = packageName,
                            bytesLoaded = progress,
                            fileSegments = workStatus.fileSegments,
                            priority = priority,
                        )
                    }

                    is WorkStatus.SucceededStatus -> {
                        AppLogger.tag(LOG_TAG)
                        AppLogger.i("DownloadWork state $workStatus for packageName $packageName")

                        // The success event is sent before the check request is built; the file
                        // hashes and the patched APK hash passed in are handed on for checking the
                        // downloaded files.
                        useCase.installingAnalyticsEventsSender.sendDownloadSuccessEvent(packageName, analyticsData)

                        InstallRequest.CheckDownloadedFiles(
                            packageName = packageName,
                            versionCode = versionCode,
                            onlyDownload = onlyDownload,
                            installOnForeground = installOnForeground,
                            analyticId = analyticsData.analyticId,
                            priority = priority,
                            filesHashes = fileHashes,
                            patchedApkHash = finalApkHashOfDelta,
                        )
                    }

                    is WorkStatus.FailedStatus -> {
                        // Worker error types map onto install error types, with RETRY_LIMIT
                        // reported as UNKNOWN; unlike the preventive space error, this request
                        // carries the worker's segments.
                        InstallRequest.ProcessDownloadError(
                            packageName = packageName,
                            errorMessage = workStatus.errorMessage,
                            errorType = when (workStatus.type) {
                                ErrorType.RETRY_LIMIT -> DownloadErrorType.UNKNOWN
                                ErrorType.NETWORK -> DownloadErrorType.NETWORK
                                ErrorType.STORAGE -> DownloadErrorType.STORAGE
                                ErrorType.UNKNOWN -> DownloadErrorType.UNKNOWN
                            },
                            priority = priority,
                            fileSegments = workStatus.fileSegments,
                        ).apply {
                            // apply logs after the request is built and still yields the request
                            // itself.
                            AppLogger.tag(LOG_TAG)
                            AppLogger.i(
                                "DownloadWork state $workStatus with message = ${workStatus.errorMessage} for packageName $packageName"
                            )
                        }
                    }

                    is WorkStatus.CanceledStatus -> {
                        AppLogger.tag(LOG_TAG)
                        AppLogger.i("DownloadWork state $workStatus for packageName $packageName")
                        // Every cancellation that reaches here is tagged as a manual termination.
                        InstallRequest.CancelDownload(
                            packageName = packageName,
                            cancelEventParams = mapOf(
                                "termination_reason" to "manual",
                            )
                        )
                    }

                    is WorkStatus.BlockedStatus,
                    is WorkStatus.UndefinedStatus -> {
                        AppLogger.tag(LOG_TAG)
                        AppLogger.i("DownloadWork state $workStatus, packageName $packageName")
                        null
                    }
                }
            // A null result leaves the queue untouched.
            currentInstallDownloadingState?.let(useCase.installRequestRepo::enqueue)
        }

        // Builds "<apkDir>/<index>.<extension>", where the extension is taken from the url without its query.
        private fun buildSplitPath(
            index: Int,
            apkDir: String,
            url: String,
        ): String {
            val suffixUrl = url.substringBefore("?").substringAfterLast(".", "")
            return "$apkDir/$index.$suffixUrl"
        }
    }
}
