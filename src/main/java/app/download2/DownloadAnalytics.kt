package app.download2

/**
 * trafficAnalyticId is the key that cancelDownload and removeDownload take.
 */
data class DownloadAnalytics(
    val trafficAnalyticId: String,
    val extraParams: Map<String, String>
)
