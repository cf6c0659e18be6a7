package app.download2

import java.util.UUID

interface DownloadRepository {

    suspend fun enqueueDownload(
        uuid: UUID,
        task: DownloadTask,
        analytics: DownloadAnalytics
    ): kotlinx.coroutines.flow.Flow<WorkStatus>

    /**
     * Cancel and remove address a download by its work id (the uuid as a string, what LoadJob.id holds); callers pass the install state's workId.
     */
    suspend fun cancelDownload(trafficAnalyticId: String)

    suspend fun removeDownload(trafficAnalyticId: String): Boolean

    suspend fun getDownloads(): List<LoadJob>
}
