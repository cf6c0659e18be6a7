/*
 * Builds the ongoing notification shown while an app installs. It is silent, alerts only once, and
 * shows an indeterminate progress bar. It joins the group whose summary InstallNotificationChannel
 * builds, and opens the deeplink when tapped if one is given.
 */
package install.notification

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.app.NotificationCompat
import ru.vk.store.tv.R

private const val CHANNEL_ID = "APP_DOWNLOADING"
/**
 * Internal because the group summary notification must carry this same key for the system to
 * bundle the notifications under it.
 */
internal const val NOTIFICATION_GROUP_KEY = "InstallingGroupInfo"
/**
 * Fixed request code, so intents with the same deeplink match, and FLAG_UPDATE_CURRENT replaces
 * their extras with the latest app name.
 */
private const val NOTIFY_INSTALL = 421214
private const val KEY_STORE_NOTIFICATION = "rustore_notification"
private const val KEY_NOTIFICATION_TITLE = "notification_title"

internal class InstallNotificationFactory(private val context: Context) {

    fun createInstallNotification(appName: String, deeplink: String): Notification {
        return NotificationCompat.Builder(
            context,
            CHANNEL_ID,
        )
            .setSmallIcon(
                R.drawable.ic_install_notification_logo,
            )
            .setSilent(
                true,
            )
            .setOnlyAlertOnce(
                true,
            )
            .setGroup(
                NOTIFICATION_GROUP_KEY,
            )
            .setContentTitle(
                context.getString(
                    R.string.ru_vk_store_lib_installer_installing_notification_title,
                    appName,
                ),
            )
            .apply {
                // An empty deeplink leaves the notification with no tap action.
                if (deeplink.isNotEmpty()) {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(deeplink))
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        .putExtra(KEY_STORE_NOTIFICATION, true)
                        .putExtra(KEY_NOTIFICATION_TITLE, appName)
                    val intentRegular = PendingIntent.getActivity(
                        context,
                        NOTIFY_INSTALL,
                        intent,
                        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
                    )
                    setContentIntent(intentRegular)
                }
            }
            .setProgress(
                100,
                0,
                true,
            )
            .setOngoing(
                true,
            )
            .build()
    }
}
