/*
 * Decides whether a RuStore self-update downloads a patch or the full APK, queues that single
 * download, and turns its status updates into update actions for the install request queue. invoke
 * checks available storage, picks the file and path, and hands off to startDownload. startDownload
 * builds the task and notification, reports the start, and collects statuses in featureScope. It
 * returns a Downloading task at once with zero bytes loaded. The usePatch flag chosen in invoke is
 * passed through startDownload into prepareDownload, so the same choice later decides between a
 * Patch and an Install action.
 */
package ru.vk.store.feature.rustore.update.impl.domain

import ru.vk.store.feature.rustore.info.api.domain.RuStoreInfoProvider
import app.download2.DownloadAnalytics
import app.download2.DownloadNotification
import app.download2.DownloadRepository
import app.download2.DownloadStorage
import app.download2.DownloadTask
import app.download2.DownloadTask.DownloadFile
import app.download2.WorkStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import ru.vk.store.feature.rustore.update.api.domain.UpdateType
import rustore.update.process.UpdateAnalyticsReporter
import app.rustore.update.InstallRequestQueue
import app.rustore.update.RuStoreApkRepository
import app.rustore.update.UuidFactory
import app.rustore.update3.AnalyticsData
import app.rustore.update3.GetInitialInstallerTypeUseCase
import app.rustore.update3.UpdateInfo

/**
 * Keeps no mutable state of its own; each invoke starts an independent download with a fresh
 * request id.
 */
internal class DownloadUseCase(
    private val downloader: DownloadRepository,
    private val apkRepository: RuStoreApkRepository,
    private val updateRequestRepository: InstallRequestQueue,
    private val ruStoreInfoProvider: RuStoreInfoProvider,
    private val uuidProvider: UuidFactory,
    private val ruStoreUpdateAnalyticsSender: UpdateAnalyticsReporter,
    private val getInitialInstallerTypeUseCase: GetInitialInstallerTypeUseCase,
    private val installedVersionProvider: DownloadStorage,
) {
    /**
     * Runs after a download succeeds and picks the next step. The choice depends on usePatch
     * and on whether patchInfo is present.
     */
    suspend fun prepareDownload(
        params: UpdateAction.Download,
        analyticsData: AnalyticsData,
        usePatch: Boolean,
    ): UpdateAction {
        val defaultApkInfo = params.apkInfo
        val patchInfo = params.patchInfo
        val versionCode = params.versionCode
        ruStoreUpdateAnalyticsSender.reportDownloaded(versionCode, analyticsData, usePatch)

        // Any case without a usable patch ends in a full install, e.g. usePatch true but patchInfo
        // null still returns Install.
        if (!usePatch || patchInfo == null) {
            val installerType = getInitialInstallerTypeUseCase()
            return UpdateAction.Install(installerType, versionCode)
        } else {
            // The Patch action gets the full APK's size and hash, not the patch's own, together
            // with the patch hash.
            return UpdateAction.Patch(
                version = versionCode,
                apkSize = defaultApkInfo.size,
                apkHash = defaultApkInfo.hash,
                patchHash = patchInfo.hash,
            )
        }
    }

    /**
     * Returns as soon as the download is queued; later progress and the outcome reach the queue
     * through the collector, not through this return value.
     */
    suspend operator fun invoke(
        params: UpdateAction.Download,
        analyticsData: AnalyticsData,
        featureScope: CoroutineScope,
    ): RuStoreUpdateTask {
        val defaultApkInfo = params.apkInfo
        val patchInfo = params.patchInfo
        val versionCode = params.versionCode

        // The same limit feeds both the memory check and the beforeCleanupUsageInBytes field of
        // the start analytics event.
        val internalStorageLimit = installedVersionProvider.getSizeLimit()

        // The patch is downloaded only when it exists and there is enough memory to apply it
        if (patchInfo != null && apkRepository.hasEnoughMemoryForInstallPatch(internalStorageLimit, defaultApkInfo.size, patchInfo.size)
        ) {
            // The patch is stored as 0.patch inside the version directory, apart from the APK path
            // used for a full download.
            val path = "${apkRepository.getVersionDir(versionCode)}/0.patch"
            return startDownload(
                params = params,
                analyticsData = analyticsData,
                apkInfo = patchInfo,
                path = path,
                usePatch = true,
                beforeCleanupUsageInBytes = internalStorageLimit,
                featureScope = featureScope,
            )
        } else {
            // Reached when patchInfo is null or the memory check fails; usePatch is then false for
            // the rest of the flow.
            val path = apkRepository.getApkPath(versionCode)
            return startDownload(
                params = params,
                analyticsData = analyticsData,
                apkInfo = defaultApkInfo,
                path = path,
                usePatch = false,
                beforeCleanupUsageInBytes = internalStorageLimit,
                featureScope = featureScope,
            )
        }
    }

    private suspend fun startDownload(
        params: UpdateAction.Download,
        analyticsData: AnalyticsData,
        apkInfo: UpdateInfo,
        path: String,
        usePatch: Boolean,
        beforeCleanupUsageInBytes: Long?,
        featureScope: CoroutineScope,
    ): RuStoreUpdateTask {
        val versionCode = params.versionCode
        val size = apkInfo.size
        // This id is both the enqueue uuid and, as a string, the workId in the returned task.
        val requestId = uuidProvider.randomUuid()
        val updateType = analyticsData.updateType

        // Only one file is downloaded, so totalSize equals that file's size and progress is
        // measured against it alone.
        val downloadTasks = listOf(
            DownloadFile(
                url = apkInfo.url,
                path = path,
                size = size,
            ),
        )
        // FORCE_MANUAL updates deep-link to the self-update screen with the version code; every
        // other update type links to the updates list.
        val downloadNotification = DownloadNotification(
            title = ruStoreInfoProvider.appName(),
            deeplink = if (updateType == UpdateType.FORCE_MANUAL) {
                "exampleapp://profile/selfupdate?versionCode=$versionCode"
            } else {
                "exampleapp://apps.shop.example/updates"
            },
        )

        val downloadTask = DownloadTask(
            filesList = downloadTasks,
            totalSize = size,
            fileSegments = null,
            downloadNotification = downloadNotification,
            restrictedNetworkType = null,
        )

        // Sent before enqueueing, so the start event always comes before the downloaded event that
        // prepareDownload sends.
        ruStoreUpdateAnalyticsSender.reportDownloadStarted(versionCode, analyticsData, usePatch, beforeCleanupUsageInBytes)

        // The collection lives in featureScope rather than in this call, so statuses keep flowing
        // after return and stop when that scope is cancelled.
        downloader
            .enqueueDownload(
                uuid = requestId,
                task = downloadTask,
                analytics = DownloadAnalytics(
                    trafficAnalyticId = analyticsData.analyticsId,
                    extraParams = mapOf(
                        "packageName" to ruStoreInfoProvider.packageName(),
                    ),
                ),
            ).onEach { downloadStatus ->
                when (downloadStatus) {
                    is WorkStatus.SucceededStatus -> {
                        // prepareDownload sends the downloaded analytics event, and its Install or
                        // Patch result is queued as the next step.
                        val nextAction = prepareDownload(params, analyticsData, usePatch)
                        updateRequestRepository.install(nextAction)
                    }

                    is WorkStatus.FailedStatus -> {
                        // The failure's message and type are passed into the queue unchanged.
                        val updateActionRuStoreUpdateError = UpdateAction.ProcessDownloadError(
                            message = downloadStatus.errorMessage,
                            errorType = downloadStatus.type,
                        )
                        updateRequestRepository.install(updateActionRuStoreUpdateError)
                    }

                    is WorkStatus.CanceledStatus -> {
                        updateRequestRepository.install(UpdateAction.CancelDownloading)
                    }

                    is WorkStatus.BlockedStatus,
                    is WorkStatus.EnqueuedStatus,
                    is WorkStatus.UndefinedStatus,
                    -> {
                        // ignore
                    }

                    is WorkStatus.RunningStatus -> {
                        // Each running status queues the total size with the bytes loaded so far,
                        // e.g. bytesLoaded 10000000 of size 50000000.
                        val lastProgress = UpdateAction.SetProgress(
                            size = size,
                            loadedByte = downloadStatus.bytesLoaded,
                        )
                        updateRequestRepository.install(lastProgress)
                    }
                }
            }.launchIn(featureScope)

        // loaded starts at 0 here; real progress arrives only through SetProgress actions.
        return RuStoreUpdateTask.Downloading(
            targetVersion = versionCode,
            size = size,
            loaded = 0L,
            workId = requestId.toString(),
            analyticsData = analyticsData,
            usePatch = usePatch,
        )
    }
}
