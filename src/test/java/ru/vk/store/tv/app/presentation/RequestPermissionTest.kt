package ru.vk.store.tv.app.presentation

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.provider.Settings
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.vk.store.feature.permission.impl.presentation.RequestPermissionActivity

// Another app's permission link opens RequestPermissionActivity, injected from App's component, whose
// screen sends the user to the system settings of that permission and then closes; a link it doesn't know closes it
// at once with RESULT_OK.
class RequestPermissionTest : WithBackend() {
    // The link reaches the activity through the manifest's intent filter, as another app's would.
    private fun open(link: String): RequestPermissionActivity {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link))
        val target = RuntimeEnvironment.getApplication().packageManager.resolveActivity(intent, 0)?.activityInfo?.name
        assertEquals(RequestPermissionActivity::class.java.name, target)
        return Robolectric.buildActivity(RequestPermissionActivity::class.java, intent).setup().get()
    }

    @Test
    fun usageStatsLinkOpensItsSettingsAndAnUnknownLinkFinishesWithOk() {
        val usageStats = open("rustorepermission://usage-stats")
        repeat(20) { if (!usageStats.isFinishing) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }
        assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.action)
        assertTrue(usageStats.isFinishing)

        val unknown = open("rustorepermission://camera")
        assertTrue(unknown.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(unknown).resultCode)
    }

    @Test
    fun backgroundWorkLinkOpensTheBatteryScreenOnceAndClosesOnItsResult() {
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("rustorepermission://workinbackground"))
        val controller = Robolectric.buildActivity(RequestPermissionActivity::class.java, link).setup()
        val activity = shadowOf(controller.get())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val battery = activity.nextStartedActivityForResult
        assertEquals(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, battery?.intent?.action)
        // Back from the battery screen: the activity starts again before that screen's result reaches it.
        controller.pause().stop().restart()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertNull(activity.nextStartedActivityForResult?.intent?.action)
        activity.receiveResult(battery!!.intent, Activity.RESULT_OK, null)
        assertTrue(controller.get().isFinishing)
    }
}
