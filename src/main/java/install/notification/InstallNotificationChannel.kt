package install.notification

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import androidx.core.app.NotificationCompat
import app.localization.LocalizedContextHolder
import app.notification.InstallingGroupInfo
import app.pool.IdPool
import kotlin.random.Random
import ru.vk.store.tv.R

/**
 * A utility class for notifications about the installation process.
 *
 * This class manages the creation of the notification channel and the group summary
 * notification shown while installation notifications are displayed.
 *
 * @param idPool The [IdPool] instance holding the notification IDs in use.
 *   This keeps the IDs of notifications of different applications being installed unique.
 * @param notificationManager The service responsible for managing system notifications.
 * @param localizedContextHolder The holder providing localized context for resource strings.
 * @param groupInfo The channel and group summary settings of installation notifications.
 */
internal class InstallNotificationChannel(
    private val idPool: IdPool,
    private val notificationManager: NotificationManager,
    private val localizedContextHolder: LocalizedContextHolder,
    private val groupInfo: InstallingGroupInfo,
) {

    /**
     * A groupable set of installation notifications, by ID.
     */
    private val installingIds = mutableSetOf<Int>()

    /**
     * Runs on every construction, and the existence check below makes repeated runs harmless.
     */
    init {
        createInstallNotificationChannel()
    }

    /**
     * Creates the notification channel for installation notifications if it doesn't exist.
     */
    private fun createInstallNotificationChannel() {
        // Only a missing channel is created, and an existing channel with this ID is left as it
        // is.
        if (notificationManager.notificationChannels.any { it.id == groupInfo.channelId }) return
        val notificationChannel =
            NotificationChannel(
                groupInfo.channelId,
                localizedContextHolder.getLocalizedContext().getString(
                    R.string.ru_vk_store_lib_installer_installing_notification_channel_name,
                ),
                NotificationManager.IMPORTANCE_DEFAULT,
            )
        notificationChannel.setShowBadge(false)
        notificationManager.createNotificationChannel(notificationChannel)
    }

    /**
     * Displays the group summary notification.
     */
    private fun createNotificationAgreed() {
        notificationManager.notify(groupInfo.summaryNotificationId, buildGroupNotification())
    }

    /**
     * Builds the group summary notification.
     */
    fun buildGroupNotification(): Notification {
        // Shares NOTIFICATION_GROUP_KEY with the per-app install notifications so they are grouped
        // under this summary.
        return NotificationCompat.Builder(
            localizedContextHolder.getLocalizedContext(),
            groupInfo.channelId,
        )
            .setSmallIcon(
                R.drawable.ic_install_notification_logo,
            )
            .setGroup(
                NOTIFICATION_GROUP_KEY,
            )
            .setSilent(
                true,
            )
            .setGroupSummary(
                true,
            )
            .build()
    }

    /**
     * Generates a unique ID for a new installation notification.
     *
     * @return A unique notification ID
     */
    fun allocateId(): Int {
        // Holding idPool across the whole loop makes the check and the add atomic. The nested
        // block re-enters the same monitor.
        synchronized(idPool) {
            var nextId: Int
            while (true) {
                // Any Int can be drawn, including zero and negatives, and the loop ends on the
                // first one not already in the pool.
                nextId = Random.nextInt()
                val isUnique = synchronized(idPool) {
                    if (idPool.ids.contains(nextId)) {
                        false
                    } else {
                        idPool.ids.add(nextId)
                        true
                    }
                }
                // Repeat the generation of the ID until it is unique
                if (isUnique) break
            }
            // The ID stays reserved in idPool until cancelNotification removes it.
            return nextId
        }
    }

    /**
     * Registers a new installation notification with the given ID. If this is the first
     * notification in the group, also shows the group summary notification.
     *
     * @param id The unique ID for the installation notification
     */
    @Synchronized
    fun addNotification(id: Int) {
        // Adds a group notification if there are no open notifications
        if (installingIds.isEmpty()) {
            // The summary is posted only when the set goes from empty to non-empty, and re-adding
            // a present ID changes nothing.
            createNotificationAgreed()
        }
        installingIds.add(id)
    }

    /**
     * Removes an installation notification with the given ID.
     * If this is the last notification in the group,
     * also removes the installation group notification.
     *
     * @param id The ID of the notification to cancel
     */
    @Synchronized
    fun cancelNotification(id: Int) {
        // Removes the notification with the given id
        notificationManager.cancel(id)
        // Removing an unknown ID does nothing, yet the summary is still cancelled below if the set
        // is empty.
        installingIds.remove(id)

        // Remove it from the pool, making it available to others
        synchronized(idPool) {
            // The lock order is this instance, then idPool. allocateId takes only idPool, so these
            // two methods cannot deadlock each other.
            idPool.ids.remove(id)
        }

        // If it was the last one, remove the group summary notification
        if (installingIds.isEmpty()) {
            notificationManager.cancel(groupInfo.summaryNotificationId)
        }
    }
}
