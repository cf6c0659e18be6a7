package app.download2

import java.util.UUID

interface DownloadRepository {

    suspend fun enqueueDownload(
        uuid: UUID,
        task: DownloadTask,
        analytics: DownloadAnalytics
    ): kotlinx.coroutines.flow.Flow<WorkStatus>

    /**
     * Cancel and remove address a download by its analytics id, not by uuid.
     */
    suspend fun cancelDownload(trafficAnalyticId: String)

    suspend fun removeDownload(trafficAnalyticId: String): Boolean

    suspend fun getDownloads(): List<LoadJob>
}
