/*
 * Handles each work status of a mono delta download, whose task holds a patch and its signature
 * block. It builds hash checks for those two files, dispatches the state together with the
 * expected final APK hash, and then notifies sdkDownloadStatus of the status and the total size.
 */
package app.install.download

import app.download2.DownloadTask
import app.download2.DownloadTask.DownloadFile
import app.download2.WorkStatus
import app.install.check.FileHashInfo
import app.install3.DeltaUpdateInfo
import ru.vk.store.feature.storeapp.install.impl.domain.InstallRequest
import ru.vk.store.feature.storeapp.install.impl.domain.InstallState

internal class EnqueueMonoDeltaDownloadLambda(
    private val useCase: EnqueueDownloadUseCase,
    private val download: InstallRequest.Download,
    private val sourceAppVersionCode: Long,
    private val stage: InstallState.DownloadStage,
    private val deltaUpdateInfo: DeltaUpdateInfo,
    private val files: List<DownloadFile>,
    private val task: DownloadTask,
) {
    suspend operator fun invoke(workStatus: WorkStatus) {
        // Assumes files lists the patch first and the signature block second; with fewer than two
        // entries the indexing throws IndexOutOfBoundsException.
        val fileHashes = listOf(
            FileHashInfo(
                deltaUpdateInfo.patchHash,
                files[0].path, // patch
            ),
            FileHashInfo(
                deltaUpdateInfo.signatureBlockHash,
                files[1].path, // signature
            ),
        )
        // Only this variant passes a final APK hash; the full and split variants pass null.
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
            finalApkHashOfDelta = deltaUpdateInfo.finalApkHash,
        )

        useCase.sdkDownloadStatus.onDownloadStateChanged(
            packageName = download.packageName,
            state = workStatus,
            totalSize = task.totalSize,
        )
    }
}
