package notificationgroup

import app.notification.InstallingGroupInfo
import app.pool.IdPool

/**
 * The app's notification groups: one id pool for the notifications of all apps being installed,
 * and the channel and summary of the installing group.
 */
class NotificationGroupLib {

    val idPool = IdPool()

    /** The channel is the one install notifications are posted to (InstallNotificationFactory). */
    val installingGroupInfo = InstallingGroupInfo(
        channelId = "APP_DOWNLOADING",
        summaryNotificationId = INSTALLING_SUMMARY_ID,
    )

    private companion object {
        const val INSTALLING_SUMMARY_ID = 0x1157A11
    }
}
