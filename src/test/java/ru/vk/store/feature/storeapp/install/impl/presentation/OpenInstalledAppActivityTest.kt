/*
 * Builds OpenInstalledAppActivity with an intent that carries a notification id and a package
 * name. Before that, the test posts the notification and registers a launcher activity for the
 * package. Only create() runs, and the test then checks that the notification is gone, the app's
 * launcher activity was started and the activity is finishing.
 */
package ru.vk.store.feature.storeapp.install.impl.presentation

import android.app.Application
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

// OpenInstalledAppActivity: the notification trampoline cancels the notification it came
// from, launches the installed app and finishes.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OpenInstalledAppActivityTest {

    @Test
    fun cancelsTheNotificationLaunchesTheInstalledAppAndFinishes() {
        val context = RuntimeEnvironment.getApplication()
        val notifications = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Android drops a notification posted to a channel that does not exist, so the channel is
        // created first.
        notifications.createNotificationChannel(NotificationChannel("c", "c", NotificationManager.IMPORTANCE_LOW))
        // Posts notification 7, the id the intent later asks the activity to cancel.
        notifications.notify(7, Notification.Builder(context, "c").setSmallIcon(android.R.drawable.ic_dialog_info).build())
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.example.maps")
        // Registers what a MAIN/LAUNCHER query limited to com.example.maps resolves to, so the
        // package manager can return its MainActivity.
        shadowOf(context.packageManager).addResolveInfoForIntent(
            launcher,
            ResolveInfo().apply {
                activityInfo = ActivityInfo().apply {
                    packageName = "com.example.maps"
                    name = "com.example.maps.MainActivity"
                }
            },
        )
        // The extras carry the id of the notification to cancel and the package to open.
        val intent = Intent(context, OpenInstalledAppActivity::class.java)
            .putExtra("open_installed_app_notification_id", 7)
            .putExtra("open_installed_app_package_name", "com.example.maps")

        // Only create() is called, so all three effects below must already happen in onCreate.
        val activity = Robolectric.buildActivity(OpenInstalledAppActivity::class.java, intent).create().get()

        assertNull(shadowOf(notifications).getNotification(7))
        // nextStartedActivity returns the first activity start the shadow recorded. Its component
        // must belong to the installed package.
        assertEquals("com.example.maps", shadowOf(activity).nextStartedActivity.component?.packageName)
        // The activity finishes itself once it has launched the app.
        assertTrue(activity.isFinishing)
    }
}
