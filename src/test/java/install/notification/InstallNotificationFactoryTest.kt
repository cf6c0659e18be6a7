/*
 * InstallNotificationFactory builds the installing notification from a title and a deep link,
 * using the application context. The test reads back the channel, group, ongoing flag and title.
 * It also reads the Intent held by the tap PendingIntent through Robolectric's shadow, and repeats
 * the build with an empty link.
 */
package install.notification

import android.app.Application
import android.app.Notification
import androidx.core.app.NotificationCompat
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

// Install notifications: the ongoing "installing" notification on channel APP_DOWNLOADING,
// grouped, whose tap opens the deep link; without a deep link it has no tap action.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class InstallNotificationFactoryTest {

    @Test
    fun installingNotificationIsOngoingInTheDownloadChannelAndOpensTheDeeplink() {
        val context = RuntimeEnvironment.getApplication()
        val factory = InstallNotificationFactory(context)

        val notification = factory.createInstallNotification("Maps", "rustore://apps/com.example.maps")

        assertEquals("APP_DOWNLOADING", notification.channelId)
        assertEquals(NOTIFICATION_GROUP_KEY, notification.group)
        assertTrue(notification.flags and Notification.FLAG_ONGOING_EVENT != 0)
        // The title argument "Maps" ends up inside the content title "Installing Maps".
        assertEquals("Installing Maps", NotificationCompat.getContentTitle(notification).toString())
        // Robolectric's shadow PendingIntent keeps the Intent it wraps. Its data is the deep link,
        // and it passes the title in the "notification_title" extra.
        val tap = shadowOf(notification.contentIntent).savedIntent
        assertEquals("rustore://apps/com.example.maps", tap.dataString)
        assertEquals("Maps", tap.getStringExtra("notification_title"))

        // An empty deep link leaves contentIntent null, so tapping the notification does nothing.
        assertNull(factory.createInstallNotification("Maps", "").contentIntent)
        assertNotNull(notification.smallIcon)
    }
}
