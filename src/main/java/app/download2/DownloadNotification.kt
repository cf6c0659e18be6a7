package app.download2

/**
 * Information required for download notification
 *
 * @param title title for download notification
 * @param deeplink deeplink of download notification
 */
data class DownloadNotification(
    val title: String,
    val deeplink: String
)
