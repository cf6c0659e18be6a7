package ru.vk.store.feature.files.notification

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import app.notification.AppNotification
import app.notification.NotificationContent
import ru.vk.store.feature.notifications.api.domain.RuStoreNotificationType
import ru.vk.store.tv.R

/**
 * Builds, shows and cancels the app's notifications (downloads, ready to install, install reminder); the channel is
 * named by the notification type.
 */
class NotificationManagerWrapper(private val context: Context) {

    private val notificationManager = NotificationManagerCompat.from(context)

    fun createNotificationBuilder(notificationInfo: NotificationInfo): NotificationCompat.Builder {
        val channelId = notificationInfo.type.name
        ensureChannel(channelId, NotificationManager.IMPORTANCE_LOW)
        return NotificationCompat.Builder(context, channelId)
            .setSmallIcon(R.drawable.ic_install_notification_logo)
            .setSilent(true)
            .setOnlyAlertOnce(true)
            .setOngoing(true)
    }

    fun createNotification(notificationInfo: NotificationInfo, builder: NotificationCompat.Builder): Notification {
        builder.setContentTitle(notificationInfo.title)
        val progress = notificationInfo.progress
        if (progress != null) {
            builder.setProgress(100, progress.percent, false)
        } else {
            builder.setProgress(100, 0, true)
        }
        notificationInfo.deeplink?.let { deeplink ->
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(deeplink))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            builder.setContentIntent(
                PendingIntent.getActivity(
                    context,
                    notificationInfo.id,
                    intent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
                ),
            )
        }
        return builder.build()
    }

    fun cancelNotification(notificationInfo: NotificationInfo) {
        notificationManager.cancel(notificationInfo.id)
    }

    /**
     * Whether notifications of the type with this ordinal reach the user: the app's notifications
     * are on and the type's channel, if made yet, is not turned off.
     */
    fun isEnabled(typeOrdinal: Int): Boolean {
        if (!notificationManager.areNotificationsEnabled()) return false
        val channel = notificationManager.getNotificationChannel(RuStoreNotificationType.entries[typeOrdinal].name)
        return channel == null || channel.importance != NotificationManager.IMPORTANCE_NONE
    }

    /**
     * Shows [content] on its type's channel, in place of the type's previous one; tapping it starts
     * [intent] and removes it.
     */
    fun show(content: NotificationContent, intent: Intent) {
        val channelId = content.type.name
        ensureChannel(channelId, NotificationManager.IMPORTANCE_DEFAULT)
        val notification = NotificationCompat.Builder(context, channelId)
            .setSmallIcon(R.drawable.ic_install_notification_logo)
            .setContentTitle(content.title)
            .setContentText(content.text)
            .setNumber(content.appsCount)
            .setSilent(!content.isSoundEnabled)
            .setAutoCancel(true)
            .setContentIntent(
                PendingIntent.getActivity(
                    context,
                    content.type.ordinal,
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
                ),
            )
            .build()
        if (notificationManager.areNotificationsEnabled()) {
            notificationManager.notify(channelId, 0, notification)
        }
    }

    /** A builder of the install reminder [notification] on its type's channel, silent in quiet hours. */
    fun createBuilder(notification: AppNotification): NotificationCompat.Builder {
        val channelId = notification.type.name
        ensureChannel(channelId, NotificationManager.IMPORTANCE_DEFAULT)
        return NotificationCompat.Builder(context, channelId)
            .setSmallIcon(R.drawable.ic_install_notification_logo)
            .setContentTitle(notification.title)
            .setContentText(notification.text)
            .setSilent(!notification.later)
            .setAutoCancel(true)
    }

    /**
     * Shows what [builder] holds for [notification] in place of its type's previous one; tapping it
     * starts [contentIntent].
     */
    fun show(notification: AppNotification, builder: NotificationCompat.Builder, contentIntent: Intent) {
        builder.setContentIntent(
            PendingIntent.getActivity(
                context,
                notification.type.ordinal,
                contentIntent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
            ),
        )
        if (notificationManager.areNotificationsEnabled()) {
            notificationManager.notify(notification.type.name, 0, builder.build())
        }
    }

    /** Removes the notification shown for [type] by [show]. */
    fun cancel(type: RuStoreNotificationType) {
        notificationManager.cancel(type.name, 0)
    }

    /** Makes the channel [channelId] with [importance] unless it exists already. */
    private fun ensureChannel(channelId: String, importance: Int) {
        if (notificationManager.getNotificationChannel(channelId) == null) {
            notificationManager.createNotificationChannel(
                NotificationChannel(
                    channelId,
                    context.getString(R.string.ru_vk_store_lib_installer_installing_notification_channel_name),
                    importance,
                ),
            )
        }
    }
}
