/*
 * InstallNotificationChannel is built over Robolectric's NotificationManager. It uses an IdPool
 * for notification ids and an InstallingGroupInfo that names the channel and gives summary id 77.
 * The test then allocates ids, adds and cancels notifications, and reads the shadow manager's
 * posted notifications after each step.
 */
package install.notification

import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import app.localization.LanguageProvider
import app.localization.LocalizedContextFactory
import app.localization.LocalizedContextHolder
import app.notification.InstallingGroupInfo
import app.pool.IdPool
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

// Install notifications: installing notifications share one channel and are grouped under
// a summary that shows while any of them is open and goes away with the last one.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class InstallNotificationChannelTest {

    @Test
    fun summaryFollowsTheOpenInstallNotifications() {
        val context = RuntimeEnvironment.getApplication()
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val contextFactory = LocalizedContextFactory(context)
        val channel = InstallNotificationChannel(
            IdPool(),
            manager,
            LocalizedContextHolder(context, LanguageProvider(contextFactory, context, Build.VERSION.SDK_INT), contextFactory),
            InstallingGroupInfo(channelId = "APP_DOWNLOADING", summaryNotificationId = 77),
        )
        // Building the channel object is enough to register exactly one notification channel, with
        // the configured id.
        assertEquals(listOf("APP_DOWNLOADING"), manager.notificationChannels.map { it.id })

        val first = channel.allocateId()
        val second = channel.allocateId()
        // Two allocations give two different ids, so the two notifications do not replace each
        // other.
        assertNotEquals(first, second)
        channel.addNotification(first)
        channel.addNotification(second)
        // The summary is posted under id 77 from InstallingGroupInfo. It carries the group-summary
        // flag and the shared group key.
        val summary = shadowOf(manager).getNotification(77)
        assertTrue(summary.flags and android.app.Notification.FLAG_GROUP_SUMMARY != 0)
        assertEquals(NOTIFICATION_GROUP_KEY, summary.group)

        channel.cancelNotification(first)
        // After the first cancel a single notification is left on the manager. After the second,
        // when no tracked id remains, nothing is left, summary included.
        assertEquals(1, shadowOf(manager).allNotifications.size)
        channel.cancelNotification(second)
        assertTrue(shadowOf(manager).allNotifications.isEmpty())
    }
}
