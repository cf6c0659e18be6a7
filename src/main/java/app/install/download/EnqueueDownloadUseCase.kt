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
import app.install.error.ApkSource
import app.install.paths.InstalledAppRepository
import app.install3.AnalyticsData
import app.install3.DeltaUpdateInfoDto
import app.install3.DownloadSpec
import app.logging.AppLogger
import app.network.constraints.NetworkConstraintsRepository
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
 * Starts the download of an app's files, choosing between a full download, a single-APK delta and
 * per-split deltas. It returns the new install state, or the unchanged one when space is short.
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
    private val sdkDownloadStatusRepository: DownloadStateMapper,
    normalizePatchingUseCase: NormalizePatchingUseCase,
    private val networkConstraintsRepository: NetworkConstraintsRepository,
    private val patchFilesRepository: PatchFilesStore,
) {

    /**
     * Branches are tried in order, and every case without a usable final APK hash falls back to a
     * full download.
     */
    suspend operator fun invoke(
        currentInstall: InstallState.DownloadStage,
        installRequest: InstallRequest.Download,
        customDownloadNotification: DownloadNotification,
        scope: CoroutineScope,
    ): InstallState {
        // A universal APK request rules out any delta, whatever the remote flags say.
        val universalApkRequired =
            currentInstall.requiresUniversalApk || currentInstall.isUniversalApkReDownloading
        val splitDeltaUpdatesEnabled = remoteConfig.isSplitDeltaUpdatesEnabled()
        val monoDeltaUpdatesEnabled = remoteConfig.isDeltaUpdatesEnabled()
        // A false sourceApkSizeAllowed also forces a full download.
        val deltaAllowed = !universalApkRequired &&
            (splitDeltaUpdatesEnabled || monoDeltaUpdatesEnabled) &&
            installRequest.sourceApkSizeAllowed

        val files = installRequest.storeAppInfo.files
        val hasDeltaUrlInFileInfoDto = splitDeltaUpdatesEnabled && files.any {
            it.deltaUpdateInfo?.finalApkHashHex != null
        }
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

            // This is reached only with split deltas off, so deltaAllowed above implies mono
            // deltas are on. Only the first file's delta info is used.
            !splitDeltaUpdatesEnabled && topLevelDeltaUpdateInfo?.finalApkHashHex != null ->
                enqueueMonoDelta(
                    currentInstall = currentInstall,
                    installRequest = installRequest,
                    customDownloadNotification = customDownloadNotification,
                    scope = scope,
                    deltaUpdateInfoDto = topLevelDeltaUpdateInfo,
                )

            // This is also reached with split deltas on when no file carries a final hash but the
            // first file has delta info. The skip is reported before falling back to a full
            // download.
            topLevelDeltaUpdateInfo != null && topLevelDeltaUpdateInfo.finalApkHashHex == null -> {
                AppLogger.tag(LOG_TAG)
                AppLogger.w(
                    "EnqueueDownloadUseCase: skip mono delta for ${installRequest.appId}, final APK hash is missing"
                )

                installingAnalyticsEventsSender.sendPatchErrorEvent(
                    appId = installRequest.appId,
                    reason = "Skip downloading delta because final apk hash is unavailable",
                    analyticsData = currentInstall.analyticsData,
                    errorType = ApplyingPatchErrorType.HASH_UNAVAILABLE,
                )

                enqueueFullDownload(
                    currentInstall = currentInstall,
                    installRequest = installRequest,
                    customDownloadNotification = customDownloadNotification,
                    scope = scope,
                )
            }

            else -> {
                AppLogger.tag(LOG_TAG)
                AppLogger.i(
                    "EnqueueDownloadUseCase: enqueue full download fallback for ${installRequest.appId}" +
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
     * Downloads every file of the app whole into the version's directory. A resume keeps earlier
     * progress only if nothing forces a cleanup.
     */
    private suspend fun enqueueFullDownload(
        currentInstall: InstallState.DownloadStage,
        installRequest: InstallRequest.Download,
        customDownloadNotification: DownloadNotification,
        scope: CoroutineScope,
    ): InstallState {
        val appId = installRequest.appId
        val storeAppInfo = installRequest.storeAppInfo
        val versionCode = storeAppInfo.versionCode
        val apkDir = installFilesRepository.getDestinationDir(appId, versionCode)

        val needCleanFiles =
            if (currentInstall is InstallState.DownloadStage.ResumeDownload) {
                // A resumed download is discarded when the version changed, install files were
                // persisted, or the earlier attempt was a delta. Its partial APK and patch files
                // are deleted before the new task is built.
                currentInstall.versionCode != versionCode ||
                    currentInstall.installFilesState !is InstallFilesState.Absent ||
                    currentInstall.isDeltaUpdate
            } else {
                false
            }

        if (needCleanFiles) {
            installFilesRepository.deleteApkFiles(appId)
            patchFilesRepository.deletePatchFiles(appId)
        }

        // Segments are dropped together with the files, so the new task never resumes into deleted
        // data.
        val pausedPositionFileSegments =
            when {
                needCleanFiles -> null
                currentInstall is InstallState.DownloadStage.ResumeDownload -> currentInstall.fileSegments
                else -> null
            }

        val files =
            storeAppInfo.files.mapIndexed { index, fileInfoDto ->
                val path = buildSplitPath(index, apkDir, fileInfoDto.fileInfo.url)
                DownloadTask.DownloadFile(
                    size = fileInfoDto.fileInfo.sizeBytes,
                    url = fileInfoDto.fileInfo.url,
                    path = path,
                )
            }
        val totalFileSize = files.sumOf { it.size }
        val networkRestrictionType = checkNetworkRestriction(currentInstall)
        val downloadTask =
            DownloadTask(
                downloadFiles = files,
                totalSize = totalFileSize,
                fileSegments = pausedPositionFileSegments,
                customDownloadNotification = customDownloadNotification,
                networkRestrictionType = networkRestrictionType
            )

        val currentDownloadSize = estimateDownloadSize(files, pausedPositionFileSegments)

        // The need is clamped at zero, so a counted size above the total never gives a negative
        // value.
        val remainingToDownload = max(0, downloadTask.totalSize - currentDownloadSize)
        // When space is short, no download is enqueued. An error request is queued and the
        // unchanged state is returned.
        if (!hasEnoughFreeSpace(remainingToDownload)) {
            installRequestRepo.enqueue(InstallRequest.ProcessDownloadError(
                appId = appId,
                errorMessage = "There are not free space for installation app=$appId with size=${downloadTask.totalSize}",
                type = DownloadErrorType.PREVENTIVE_STORAGE,
                priority = currentInstall.installRequestPriority,
                fileSegments = null,
            ))

            return currentInstall
        }

        // Each call gets a fresh work id, even when resuming.
        val downloadWorkId = context.randomUuid()

        downloadRepository.enqueueDownload(
            id = downloadWorkId,
            downloadTaskInfo = downloadTask,
            analyticsParams = DownloadAnalytics(
                transactionId = currentInstall.analyticsData.analyticId,
                params = mapOf(
                    "packageName" to appId,
                    "rapid_flow" to "${currentInstall.rapidFlow}",
                )
            ),
        ).onEach { workStatus ->
            dispatchDownloadState(
                useCase = this@EnqueueDownloadUseCase,
                packageName = appId,
                versionCode = versionCode,
                workStatus = workStatus,
                prevProgressSize = currentDownloadSize,
                bypassNetworkRestriction = currentInstall.bypassNetworkRestriction,
                startInstallation = currentInstall.startInstallation,
                analyticsData = currentInstall.analyticsData,
                installRequestPriority = currentInstall.installRequestPriority,
                expectedHashes = currentInstall.expectedHashes,
                targetFinalApkHash = null,
            )
        }.launchIn(scope)

        // The start event is sent only for a download that starts from scratch.
        if (currentDownloadSize == 0L) {
            installingAnalyticsEventsSender.sendDownloadStartEvent(
                appId = appId,
                analyticsData = currentInstall.analyticsData,
            )
        }

        return InstallState.Downloading(
            appId = currentInstall.appId,
            appName = currentInstall.appName,
            expectedHashes = currentInstall.expectedHashes,
            workId = downloadWorkId.toString(),
            totalSize = downloadTask.totalSize,
            onlyDownload = currentInstall.onlyDownload,
            startInstallation = currentInstall.startInstallation,
            requiresUniversalApk = currentInstall.requiresUniversalApk,
            isUniversalApkReDownloading = currentInstall.isUniversalApkReDownloading,
            currentDownloadSize = currentDownloadSize,
            versionCode = versionCode,
            sessionId = installRequest.sessionId,
            rapidFlow = currentInstall.rapidFlow,
            fileSegments = pausedPositionFileSegments,
            installRequestPriority = currentInstall.installRequestPriority,
            analyticsData = currentInstall.analyticsData,
            bypassOfficialShopUpdateRestriction = currentInstall.bypassOfficialShopUpdateRestriction,
            bypassNetworkRestriction = currentInstall.bypassNetworkRestriction,
            isDeltaUpdate = false,
            expectedSourceAppVersionCode = null,
            installFilesState = InstallFilesState.Absent,
        )
    }

    /**
     * Downloads the patch and its signature block for the single APK. The final APK hash is
     * carried on to the check that follows success.
     */
    private suspend fun enqueueMonoDelta(
        currentInstall: InstallState.DownloadStage,
        installRequest: InstallRequest.Download,
        customDownloadNotification: DownloadNotification,
        scope: CoroutineScope,
        deltaUpdateInfoDto: DeltaUpdateInfoDto,
    ): InstallState {
        val appId = installRequest.appId
        val storeAppInfo = installRequest.storeAppInfo
        val versionCode = storeAppInfo.versionCode
        val expectedSourceAppVersionCode = installRequest.sourceAppVersionCode

        val needCleanFiles =
            when {
                currentInstall !is InstallState.DownloadStage.ResumeDownload ->
                    false

                else ->
                    currentInstall.versionCode != versionCode ||
                        currentInstall.installFilesState !is InstallFilesState.Absent ||
                        currentInstall.isDeltaUpdate.not() ||
                        currentInstall.expectedSourceAppVersionCode != expectedSourceAppVersionCode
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

        val patchBinPath = patchFilesRepository.getPatchBinPath(
            appId = appId,
            versionCode = versionCode,
        )
        val signatureBlockBinPath = patchFilesRepository.getSignatureBlockBinPath(
            appId = appId,
            versionCode = versionCode,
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
                downloadFiles = files,
                totalSize = totalFileSize,
                fileSegments = pausedPositionFileSegments,
                customDownloadNotification = customDownloadNotification,
                networkRestrictionType = networkRestrictionType
            )

        val currentDownloadSize = estimateDownloadSize(files, pausedPositionFileSegments)

        val remainingToDownload = max(0, downloadTask.totalSize - currentDownloadSize)
        // first() cannot throw here, because invoke takes this path only when the first file has
        // delta info. The reserve is twice the first file's size times the remote multiplier on
        // top of what is still to download. For example, a 100 MB file with multiplier 1.5
        // reserves 300 MB extra.
        if (hasEnoughFreeSpace(
                remainingToDownload + (2.0 * installRequest.storeAppInfo.files.first().fileInfo.sizeBytes * remoteConfig.getPatchingSpaceMultiplier()).toLong()).not()
        ) {
            installRequestRepo.enqueue(InstallRequest.ProcessDownloadError(
                appId = appId,
                errorMessage = "There are not free space for installation app=$appId with size=${downloadTask.totalSize}",
                type = DownloadErrorType.PREVENTIVE_STORAGE,
                priority = currentInstall.installRequestPriority,
                fileSegments = null,
            ))
            return currentInstall
        }

        val downloadWorkId = context.randomUuid()

        downloadRepository.enqueueDownload(
            id = downloadWorkId,
            downloadTaskInfo = downloadTask,
            analyticsParams = DownloadAnalytics(
                transactionId = currentInstall.analyticsData.analyticId,
                params = mapOf(
                    "packageName" to appId,
                    "rapid_flow" to "${currentInstall.rapidFlow}",
                )
            ),
        ).onEach { workStatus ->
            dispatchDownloadState(
                useCase = this@EnqueueDownloadUseCase,
                packageName = appId,
                versionCode = versionCode,
                workStatus = workStatus,
                prevProgressSize = currentDownloadSize,
                bypassNetworkRestriction = currentInstall.bypassNetworkRestriction,
                startInstallation = currentInstall.startInstallation,
                analyticsData = currentInstall.analyticsData,
                installRequestPriority = currentInstall.installRequestPriority,
                expectedHashes = currentInstall.expectedHashes,
                targetFinalApkHash = deltaUpdateInfoDto.finalApkHashHex,
            )
        }.launchIn(scope)

        if (currentDownloadSize == 0L) {
            installingAnalyticsEventsSender.sendDownloadStartEvent(
                appId = appId,
                analyticsData = currentInstall.analyticsData,
            )
        }

        return InstallState.Downloading(
            appId = currentInstall.appId,
            appName = currentInstall.appName,
            expectedHashes = currentInstall.expectedHashes,
            workId = downloadWorkId.toString(),
            totalSize = downloadTask.totalSize,
            onlyDownload = currentInstall.onlyDownload,
            startInstallation = currentInstall.startInstallation,
            requiresUniversalApk = currentInstall.requiresUniversalApk,
            isUniversalApkReDownloading = currentInstall.isUniversalApkReDownloading,
            currentDownloadSize = currentDownloadSize,
            versionCode = versionCode,
            sessionId = installRequest.sessionId,
            rapidFlow = currentInstall.rapidFlow,
            fileSegments = pausedPositionFileSegments,
            installRequestPriority = currentInstall.installRequestPriority,
            analyticsData = currentInstall.analyticsData,
            bypassOfficialShopUpdateRestriction = currentInstall.bypassOfficialShopUpdateRestriction,
            bypassNetworkRestriction = currentInstall.bypassNetworkRestriction,
            isDeltaUpdate = true,
            expectedSourceAppVersionCode = expectedSourceAppVersionCode,
            installFilesState = InstallFilesState.Absent,
        )
    }

    /**
     * Handles each split separately. Splits with a final hash get a patch and signature block
     * download, and the rest are downloaded whole.
     */
    private suspend fun enqueueSplitDelta(
        currentInstall: InstallState.DownloadStage,
        installRequest: InstallRequest.Download,
        customDownloadNotification: DownloadNotification,
        scope: CoroutineScope,
    ): InstallState = with(installRequest) {
        val appId = installRequest.appId
        val files = storeAppInfo.files
        val versionCode = storeAppInfo.versionCode
        val expectedSourceAppVersionCode = installRequest.sourceAppVersionCode
        val apkDir = installFilesRepository.getDestinationDir(
            appId = appId,
            versionCode = versionCode,
        )
        // This list and queuedDownloadFiles below walk the files in the same order with the same
        // test on finalApkHashHex. They must stay in step, or the persisted install files would
        // not describe what is downloaded.
        val expectedInstallFiles = files.mapIndexed { index, fileInfoDto ->
            val fileInfo = fileInfoDto.fileInfo
            val deltaUpdateInfo = fileInfoDto.deltaUpdateInfo

            if (deltaUpdateInfo?.finalApkHashHex == null) {
                DownloadSpec.FullDownload(
                    path = buildSplitPath(index, apkDir, fileInfo.url),
                    size = fileInfo.sizeBytes,
                    hash = fileInfo.hash,
                )
            } else {
                val patchPath = patchFilesRepository.getSplitPatchBinPath(
                    index = index,
                    versionCode = versionCode,
                    appId = appId,
                )
                val signatureBlockPath = patchFilesRepository.getSplitSignatureBlockBinPath(
                    index = index,
                    versionCode = versionCode,
                    appId = appId,
                )

                DownloadSpec.DeltaDownload(
                    path = "$apkDir/$index.apk",
                    size = fileInfo.sizeBytes,
                    templateHash = deltaUpdateInfo.finalApkHashHex,
                    targetHash = deltaUpdateInfo.targetApkHash,
                    algorithm = deltaUpdateInfo.algorithm,
                    patchPath = patchPath,
                    patchSize = deltaUpdateInfo.patchSizeBytes,
                    patchHash = deltaUpdateInfo.patchHash,
                    signatureBlockPath = signatureBlockPath,
                    signatureBlockSize = deltaUpdateInfo.signatureBlockSizeBytes,
                    signatureBlockHash = deltaUpdateInfo.signatureBlockHash,
                )
            }
        }

        // A full split adds one download and a delta split adds two, patch first and signature
        // block second. Three splits with one delta give four downloads.
        val queuedDownloadFiles = buildList {
            files.forEachIndexed { index, fileInfoDto ->
                val fileInfo = fileInfoDto.fileInfo
                val deltaUpdateInfo = fileInfoDto.deltaUpdateInfo

                if (deltaUpdateInfo?.finalApkHashHex == null) {
                    add(
                        DownloadTask.DownloadFile(
                            size = fileInfo.sizeBytes,
                            url = fileInfo.url,
                            path = buildSplitPath(index, apkDir, fileInfo.url),
                        )
                    )
                } else {
                    val patchPath = patchFilesRepository.getSplitPatchBinPath(
                        index = index,
                        versionCode = versionCode,
                        appId = appId,
                    )
                    val signatureBlockPath = patchFilesRepository.getSplitSignatureBlockBinPath(
                        index = index,
                        versionCode = versionCode,
                        appId = appId,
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
        val networkRestrictionType = checkNetworkRestriction(currentInstall)
        val needCleanFiles =
            when (currentInstall) {
                is InstallState.DownloadStage.ResumeDownload -> {
                    val persistedInstallFiles = currentInstall.installFilesState
                    // `&&` binds tighter than `||`, so a changed expected source version forces a
                    // cleanup only when at least one split is a delta. The other three conditions
                    // force it on their own. Persisted specs that differ from the ones built above
                    // also discard the partial files and segments.
                    currentInstall.versionCode != versionCode ||
                            persistedInstallFiles !is InstallFilesState.Present ||
                            persistedInstallFiles.uiCompatibleFiles != expectedInstallFiles ||
                            expectedInstallFiles.any {
                                it is DownloadSpec.DeltaDownload
                            } && currentInstall.expectedSourceAppVersionCode != expectedSourceAppVersionCode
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

        val totalFileSize = queuedDownloadFiles.sumOf { it.size }
        val downloadTask =
            DownloadTask(
                downloadFiles = queuedDownloadFiles,
                totalSize = totalFileSize,
                fileSegments = pausedPositionFileSegments,
                customDownloadNotification = customDownloadNotification,
                networkRestrictionType = networkRestrictionType
            )

        val currentDownloadSize = estimateDownloadSize(queuedDownloadFiles, pausedPositionFileSegments)
        val expectedDeltaInstallFiles = expectedInstallFiles.filterIsInstance<DownloadSpec.DeltaDownload>()
        // This sums the final APK sizes of the delta splits (fileInfo.sizeBytes), not the sizes of
        // their patches.
        val deltaFilesSize = expectedDeltaInstallFiles.sumOf { it.size }
        // A failure to read the installed APKs is logged and handled like unknown paths, so the
        // doubled delta estimate below is used.
        val installedApkSizeResult: Result<Long?> = try {
            val apkPaths = installedAppRepository.getApkPaths(installRequest.appId)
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
                AppLogger.w("Unable to estimate source APK size for ${installRequest.appId}: paths are unavailable")
                Result.success(null)
            }
        } catch (cancellation: CancellationException) {
            // Cancellation must reach the calling coroutine.
            throw cancellation
        } catch (throwable: Throwable) {
            Result.failure(throwable)
        }
        val instaledApkSize = installedApkSizeResult.onFailure { throwable ->
            AppLogger.tag(LOG_TAG)
            AppLogger.e(throwable, "Unable to estimate source APK size for ${installRequest.appId}")
        }.getOrNull()

        // Peak space while patching is the installed APK size plus the final size of every delta
        // split. For example, 80 MB installed and 50 MB of delta splits give 130 MB, and
        // multiplier 1.2 with ceil reserves 156 MB. When the installed size is unknown or could
        // not be read, twice the delta size is used instead, here 100 MB.
        val deltaPeakDiskSize =
            instaledApkSize?.plus(deltaFilesSize)?.toDouble()
                ?: run {
                    2.0 * deltaFilesSize
                }

        val remainingToDownload = max(0, downloadTask.totalSize - currentDownloadSize)
        if (hasEnoughFreeSpace(
                remainingToDownload + ceil(
                    (remoteConfig.getPatchingSpaceMultiplier() * deltaPeakDiskSize)
                ).toLong()).not()
        ) {
            installRequestRepo.enqueue(InstallRequest.ProcessDownloadError(
                appId = appId,
                errorMessage = "There are not free space for installation app=$appId with size=${downloadTask.totalSize}",
                type = DownloadErrorType.PREVENTIVE_STORAGE,
                priority = currentInstall.installRequestPriority,
                fileSegments = null,
            ))
            return currentInstall
        }

        val downloadWorkId = context.randomUuid()

        downloadRepository.enqueueDownload(
            id = downloadWorkId,
            downloadTaskInfo = downloadTask,
            analyticsParams = DownloadAnalytics(
                transactionId = currentInstall.analyticsData.analyticId,
                params = mapOf(
                    "packageName" to appId,
                    "rapid_flow" to "${currentInstall.rapidFlow}",
                )
            ),
        ).onEach { workStatus ->
            dispatchDownloadState(
                useCase = this@EnqueueDownloadUseCase,
                packageName = appId,
                versionCode = versionCode,
                workStatus = workStatus,
                prevProgressSize = currentDownloadSize,
                bypassNetworkRestriction = currentInstall.bypassNetworkRestriction,
                startInstallation = currentInstall.startInstallation,
                analyticsData = currentInstall.analyticsData,
                installRequestPriority = currentInstall.installRequestPriority,
                expectedHashes = currentInstall.expectedHashes,
                targetFinalApkHash = null,
            )
        }.launchIn(scope)

        if (currentDownloadSize == 0L) {
            installingAnalyticsEventsSender.sendDownloadStartEvent(
                appId = appId,
                analyticsData = currentInstall.analyticsData,
            )
        }

        InstallState.Downloading(
            appId = currentInstall.appId,
            appName = currentInstall.appName,
            expectedHashes = currentInstall.expectedHashes,
            workId = downloadWorkId.toString(),
            totalSize = downloadTask.totalSize,
            onlyDownload = currentInstall.onlyDownload,
            startInstallation = currentInstall.startInstallation,
            requiresUniversalApk = currentInstall.requiresUniversalApk,
            isUniversalApkReDownloading = currentInstall.isUniversalApkReDownloading,
            currentDownloadSize = currentDownloadSize,
            versionCode = versionCode,
            sessionId = sessionId,
            rapidFlow = currentInstall.rapidFlow,
            fileSegments = pausedPositionFileSegments,
            installRequestPriority = currentInstall.installRequestPriority,
            analyticsData = currentInstall.analyticsData,
            bypassOfficialShopUpdateRestriction = currentInstall.bypassOfficialShopUpdateRestriction,
            bypassNetworkRestriction = currentInstall.bypassNetworkRestriction,
            isDeltaUpdate = true,
            expectedSourceAppVersionCode = expectedSourceAppVersionCode,
            installFilesState = InstallFilesState.Present(expectedInstallFiles),
        )
    }

    /**
     * Returns the bytes already present for the task's files. The result is used as starting
     * progress, to shrink the space check, and to decide whether the start event is sent.
     */
    private suspend fun estimateDownloadSize(
        files: List<DownloadTask.DownloadFile>,
        fileSegments: FileSegments?
    ): Long =
        when {
            // With interruption disabled nothing counts as already downloaded. The space check
            // then asks for the whole total, the start event is always sent and progress starts at
            // zero.
            remoteConfig.isDownloadInterruptionEnabled().not() -> 0

            fileSegments == null ->
                files.sumOf { file ->
                    applicationDataStorage.getPartialSize(file.path)
                }

            else -> {
                files.sumOf { file ->
                    when (file.path) {
                        // Only the file named by the segments takes its progress from them, and
                        // every other file is measured on disk. Two segments 0–100 at 40 and
                        // 100–200 at 150 count 40 + 50 = 90 bytes.
                        fileSegments.path ->
                            fileSegments.segments.sumOf { segment -> segment.currentPosition - segment.startPosition }

                        else -> applicationDataStorage.getPartialSize(file.path)
                    }
                }
            }
        }

    private suspend fun getRapidNetworkRestriction(): NetworkType? =
        when (remoteConfig.isRapidNetworkRestrictionEnabled()) {
            true -> NetworkType.CELLULAR
            else -> null
        }

    private suspend fun checkNetworkRestriction(currentInstallDownloadingState: InstallState.DownloadStage): NetworkType? {
        val networkPolicy = networkConstraintsRepository.getNetworkPolicy()
        val bypassNetworkRestriction = currentInstallDownloadingState.bypassNetworkRestriction
        val rapidFlow = currentInstallDownloadingState.rapidFlow
        // Order matters here. A bypass lifts every restriction, and rapid flow ignores the network
        // policy, applying CELLULAR only when the remote flag is on.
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
        private const val LOG_TAG = "NewInstallFlow"

        /**
         * Maps one download work status to the next install request. Because it sits in the
         * companion, it can read the private members of the use case passed in.
         */
        fun dispatchDownloadState(
            useCase: EnqueueDownloadUseCase,
            packageName: String,
            versionCode: Long,
            workStatus: WorkStatus,
            prevProgressSize: Long,
            bypassNetworkRestriction: Boolean,
            startInstallation: Boolean,
            analyticsData: AnalyticsData,
            installRequestPriority: ApkSource,
            expectedHashes: List<SignatureFingerprint>,
            targetFinalApkHash: String?,
        ) {
            // Enqueued, blocked and undefined states only log and yield null, so no request is
            // queued for them.
            val currentInstallDownloadingState =
                when (workStatus) {
                    is WorkStatus.EnqueuedStatus -> {
                        AppLogger.tag(LOG_TAG)
                        AppLogger.i("DownloadWork state $workStatus, packageName $packageName")
                        null
                    }

                    is WorkStatus.RunningStatus -> {
                        // Progress never falls below what was counted before this download was
                        // enqueued. With 90 bytes resumed and a worker report of 10, 90 is sent.
                        val progress = max(workStatus.bytesLoaded, prevProgressSize)
                        //todo дополнить данными о файлах и io
                        InstallRequest.SetDownloadProgress(
                            appId = packageName,
                            progress = progress,
                            fileSegments = workStatus.fileSegments,
                            priority = installRequestPriority,
                        )
                    }

                    is WorkStatus.SucceededStatus -> {
                        AppLogger.tag(LOG_TAG)
                        AppLogger.i("DownloadWork state $workStatus for packageName $packageName")

                        // Success analytics are sent before the files are checked, so they count
                        // finished downloads, not verified ones.
                        useCase.installingAnalyticsEventsSender.sendDownloadSuccessEvent(packageName, analyticsData)

                        InstallRequest.CheckDownloadedFiles(
                            appId = packageName,
                            versionCode = versionCode,
                            bypassNetworkRestriction = bypassNetworkRestriction,
                            startInstallation = startInstallation,
                            analyticId = analyticsData.analyticId,
                            installRequestPriority = installRequestPriority,
                            expectedHashes = expectedHashes,
                            targetFinalApkHash = targetFinalApkHash,
                        )
                    }

                    is WorkStatus.FailedStatus -> {
                        InstallRequest.ProcessDownloadError(
                            appId = packageName,
                            errorMessage = workStatus.errorMessage,
                            type = when (workStatus.type) {
                                // A retry limit has no error type of its own and is reported as
                                // UNKNOWN. Because this when is used as a value it must name every
                                // ErrorType, so a new one fails to compile until it is mapped.
                                ErrorType.RETRY_LIMIT -> DownloadErrorType.UNKNOWN
                                ErrorType.NETWORK -> DownloadErrorType.NETWORK
                                ErrorType.STORAGE -> DownloadErrorType.STORAGE
                                ErrorType.UNKNOWN -> DownloadErrorType.UNKNOWN
                            },
                            priority = installRequestPriority,
                            fileSegments = workStatus.fileSegments,
                        ).apply {
                            AppLogger.tag(LOG_TAG)
                            AppLogger.i(
                                "DownloadWork state $workStatus with message = ${workStatus.errorMessage} for packageName $packageName"
                            )
                        }
                    }

                    is WorkStatus.CanceledStatus -> {
                        AppLogger.tag(LOG_TAG)
                        AppLogger.i("DownloadWork state $workStatus for packageName $packageName")
                        // Every cancellation is reported with the manual termination reason.
                        InstallRequest.CancelDownload(
                            appId = packageName,
                            meta = mapOf(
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
            // Each non-null result becomes a new install request, and this runs for every status
            // the flow emits.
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
