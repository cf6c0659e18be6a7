/*
 * Invoked with each work status of a full download, it pairs the request's file infos with the
 * downloaded files to build per-file hash checks. It passes those checks and the stage settings to
 * the shared dispatchDownloadState, then reports the same status and the total size to
 * sdkDownloadStatus. The two reports run one after the other within a single suspend call.
 */
package app.install.download

import app.download2.DownloadTask
import app.download2.DownloadTask.DownloadFile
import app.download2.WorkStatus
import app.install.check.FileHashInfo
import ru.vk.store.feature.storeapp.install.impl.domain.InstallRequest
import ru.vk.store.feature.storeapp.install.impl.domain.InstallState

internal class EnqueueFullDownloadLambda(
    private val useCase: EnqueueDownloadUseCase,
    private val download: InstallRequest.Download,
    private val sourceAppVersionCode: Long,
    private val stage: InstallState.DownloadStage,
    private val files: List<DownloadFile>,
    private val task: DownloadTask,
) {
    suspend operator fun invoke(workStatus: WorkStatus) {
        // zip pairs the lists by position and stops at the shorter one, so an info with no
        // matching file is dropped. An info with no hash yields a null entry, which keeps one slot
        // per pair.
        val fileHashes = download.downloadInfo.files
            .zip(files)
            .map { (fileInfo, downloadFile) ->
                fileInfo.fileInfo.hash?.let { hash ->
                    FileHashInfo(
                        hash,
                        downloadFile.path,
                    )
                }
            }

        EnqueueDownloadUseCase.dispatchDownloadState(
            useCase = useCase,
            packageName = download.packageName,
            versionCode = download.downloadInfo.versionCode,
            workStatus = workStatus,
            prevProgressSize = sourceAppVersionCode,
            onlyDownload = stage.onlyDownload,
            installOnForeground = stage.installOnForeground,
            analyticsData = stage.analyticsData,
            priority = stage.priority,
            fileHashes = fileHashes,
            finalApkHashOfDelta = null,
        )

        useCase.sdkDownloadStatus.onDownloadStateChanged(
            packageName = download.packageName,
            state = workStatus,
            totalSize = task.totalSize,
        )
    }
}
