/*
 * Starts a full APK download of a new RuStore version and feeds its progress and outcome back into
 * the update process as actions. startDownload builds a single-file DownloadTask aimed at the APK
 * path for the target version and reports the download start. It then enqueues the download under
 * a fresh UUID and collects the status flow in sideEffectScope. mapDownloadResult turns each
 * WorkStatus into an UpdateAction, which is passed to updateRequestRepository.install, while
 * statuses mapped to null are dropped. The returned Downloading task starts at zero loaded bytes
 * and marks the download as not a patch.
 */
package ru.vk.store.feature.rustore.update.impl.domain

import app.download2.DownloadAnalytics
import app.download2.DownloadNotification
import app.download2.DownloadRepository
import app.download2.DownloadStorage
import app.download2.DownloadTask
import app.download2.WorkStatus
import app.rustore.update.InstallRequestQueue
import app.rustore.update.RuStoreApkRepository
import app.rustore.update.UuidFactory
import app.rustore.update3.AnalyticsData
import app.rustore.update3.GetInitialInstallerTypeUseCase
import ru.vk.store.feature.rustore.info.api.domain.RuStoreInfoProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import ru.vk.store.feature.rustore.update.api.domain.UpdateType
import rustore.update.process.UpdateAnalyticsReporter

internal class StartDownloadUseCase(
    private val ruStoreApkProvider: DownloadRepository,
    private val ruStoreApkRepository: RuStoreApkRepository,
    private val updateRequestRepository: InstallRequestQueue,
    private val ruStoreInfoProvider: RuStoreInfoProvider,
    private val uuidProvider: UuidFactory,
    private val ruStoreUpdateAnalyticsSender: UpdateAnalyticsReporter,
    private val getInitialInstallerTypeUseCase: GetInitialInstallerTypeUseCase,
    private val installerInfoProvider: DownloadStorage
) {

    /**
     * Returns before any status arrives. The caller gets a Downloading task whose workId is the
     * string form of the UUID that keys the enqueued download.
     */
    suspend fun startDownload(
        calculatedUrl: String,
        newRustoreVersion: Long,
        apkSize: Long,
        analyticsData: AnalyticsData,
        sideEffectScope: CoroutineScope
    ): RuStoreUpdateTask.Downloading {
        val workId = uuidProvider.randomUuid()

        val updateType = analyticsData.updateType
        // The APK is written to the path the repository gives for this version. apkSize serves as
        // both the file size and the task total, since the task holds a single file.
        val targetFile = ruStoreApkRepository.getApkPath(newRustoreVersion)
        // The notification title is the app name. FORCE_MANUAL updates get a deeplink carrying the
        // target version code, and every other update type gets a general updates deeplink.
        val downloadTask = DownloadTask(
            filesList = listOf(
                DownloadTask.DownloadFile(
                    size = apkSize,
                    url = calculatedUrl,
                    path = targetFile
                )
            ),
            totalSize = apkSize,
            fileSegments = null,
            downloadNotification = DownloadNotification(
                title = ruStoreInfoProvider.getAppName(),
                deeplink = if (updateType == UpdateType.FORCE_MANUAL) {
                    "rustore://profile/rustoreupdate?versionCode=${newRustoreVersion}"
                } else {
                    "rustore://apps.rustore.ru/updates"
                }
            ),
            restrictedNetworkType = null
        )

        // The storage limit is read once here and sent with the start event, where isPatch is
        // false because this path downloads the whole APK.
        val allocatedBytes = installerInfoProvider.getSizeLimit()

        ruStoreUpdateAnalyticsSender.reportDownloadStarted(
            newVersionCode = newRustoreVersion,
            analyticsData = analyticsData,
            isPatch = false,
            allocatedBytes = allocatedBytes
        )

        // Download analytics reuse the update's transaction id and add the app's package name as
        // an extra parameter.
        val downloadAnalytics = DownloadAnalytics(
            trafficAnalyticId = analyticsData.analyticsId,
            extraParams = mapOf("packageName" to ruStoreInfoProvider.getPackageName())
        )

        // Запускается процесс загрузки, его статусы обрабатываются в sideEffectScope.
        ruStoreApkProvider.enqueueDownload(workId, downloadTask, downloadAnalytics)
            .onEach { status ->
                mapDownloadResult(
                    status = status,
                    apkSize = apkSize,
                    newRustoreVersion = newRustoreVersion,
                    analyticsData = analyticsData
                )?.let { action -> updateRequestRepository.install(action = action) }
            }
            .launchIn(scope = sideEffectScope)

        // loaded starts at 0, and later progress arrives only through SetProgress actions from the
        // collected flow.
        return RuStoreUpdateTask.Downloading(
            targetVersion = newRustoreVersion,
            size = apkSize,
            loaded = 0,
            workId = workId.toString(),
            analyticsData = analyticsData,
            usePatch = false
        )
    }

    /**
     * Maps one WorkStatus to the next action, or to null when nothing should be queued. For
     * example, RunningStatus with bytesLoaded 5_000_000 for a 40_000_000-byte APK becomes
     * SetProgress(size = 40_000_000, loadedByte = 5_000_000).
     */
    private suspend fun mapDownloadResult(
        status: WorkStatus,
        apkSize: Long,
        newRustoreVersion: Long,
        analyticsData: AnalyticsData
    ): UpdateAction? =
        when (status) {
            is WorkStatus.FailedStatus -> UpdateAction.ProcessDownloadError(
                message = status.errorMessage,
                errorType = status.type
            )

            is WorkStatus.RunningStatus -> UpdateAction.SetProgress(
                size = apkSize,
                loadedByte = status.bytesLoaded
            )

            // On success, the downloaded event is reported first, and then an Install action is
            // returned for the new version with the initial installer type.
            WorkStatus.SucceededStatus -> {
                ruStoreUpdateAnalyticsSender.reportDownloaded(
                    newVersionCode = newRustoreVersion,
                    analyticsData = analyticsData,
                    isPatch = false
                )
                UpdateAction.Install(
                    installerType = getInitialInstallerTypeUseCase(),
                    version = newRustoreVersion
                )
            }

            // Cancellation becomes CancelDownloading, the same action that CancelUpdateUseCase
            // queues.
            WorkStatus.CanceledStatus -> UpdateAction.CancelDownloading
            // Blocked, enqueued and undefined statuses map to null, so the status loop queues
            // nothing for them.
            WorkStatus.BlockedStatus,
            WorkStatus.EnqueuedStatus,
            WorkStatus.UndefinedStatus -> null
        }
}
