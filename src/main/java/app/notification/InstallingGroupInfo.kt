package app.notification

/**
 * The channel of installation notifications and the id of their group summary notification.
 */
data class InstallingGroupInfo(
    val channelId: String,
    val summaryNotificationId: Int,
)
