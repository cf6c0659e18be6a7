package app.download2

/**
 * trafficAnalyticId goes to the download worker for traffic analytics; cancelDownload and removeDownload take the work id.
 */
data class DownloadAnalytics(
    val trafficAnalyticId: String,
    val extraParams: Map<String, String>
)
