/*
 * Handles each work status of a split download that mixes full and delta parts. It flattens the
 * download specs into one list of hash checks, dispatches the state with a null final APK hash,
 * and then tells sdkDownloadStatus the status and the task's total size.
 */
package app.install.download

import app.download2.DownloadTask
import app.download2.DownloadTask.DownloadFile
import app.download2.WorkStatus
import app.install.check.FileHashInfo
import app.install3.DownloadSpec
import ru.vk.store.feature.storeapp.install.impl.domain.InstallRequest
import ru.vk.store.feature.storeapp.install.impl.domain.InstallState

internal class EnqueueSplitDeltaDownloadLambda(
    private val useCase: EnqueueDownloadUseCase,
    private val download: InstallRequest.Download,
    private val sourceAppVersionCode: Long,
    private val stage: InstallState.DownloadStage,
    private val specs: List<DownloadSpec>,
    private val task: DownloadTask,
) {

    suspend operator fun invoke(workStatus: WorkStatus) {
        // Entries keep the order of specs. A full part adds one entry, which is null when it has
        // no hash, and a delta part adds its patch and signature checks. For example, specs [full
        // without hash, delta] give [null, patch, signature], three entries.
        val fileHashes = buildList {
            specs.forEach { info ->
                val hashInfo = when (info) {
                    is DownloadSpec.FullDownload -> listOf(
                        info.fileHash?.let { hash ->
                            FileHashInfo(hash, info.filePath)
                        }
                    )
                    is DownloadSpec.DeltaDownload -> listOf(
                        FileHashInfo(info.patchHash, info.patchPath),
                        FileHashInfo(info.signatureBlockHash, info.signatureBlockPath),
                    )
                }
                addAll(hashInfo)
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

        // Runs after dispatchDownloadState returns, with the same workStatus.
        useCase.sdkDownloadStatus.onDownloadStateChanged(
            packageName = download.packageName,
            state = workStatus,
            totalSize = task.totalSize,
        )
    }
}
