/*
 * Checks the outgoing intents of the dispatcher that DeeplinkRouter builds. A command dispatched
 * before an activity and a stack state are bound is held back, and it runs once both are set.
 * OpenInstalledTvApp looks up a leanback launcher activity for the package and starts it, or
 * starts nothing if none resolves. OpenAppSettings opens the app-details settings page for the
 * app's own package.
 */
package app.navigation

import android.app.Activity
import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.provider.Settings
import androidx.compose.runtime.mutableStateListOf
import app.navigation.NavigationController.NavigationCommand
import app.navigation2.DeeplinkRouter
import app.navigation4.DefaultLists
import javax.inject.Provider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

// Outgoing intents through the controller that the deep-link router builds.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NavigationControllerTest {

    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    private val controller = DeeplinkRouter(DefaultLists(), ColorInterpolator, Provider { error("not used") })
        .dispatcher

    @Test
    fun commandsWaitForBindingThenOpenTvAppAndAppSettings() {
        // The resolve info is registered for exactly this intent: MAIN with the leanback launcher
        // category, restricted to the package.
        val launcher = Intent(Intent.ACTION_MAIN)
            .addCategory(Intent.CATEGORY_LEANBACK_LAUNCHER)
            .setPackage("tv.player")
        shadowOf(activity.packageManager).addResolveInfoForIntent(
            launcher,
            ResolveInfo().apply {
                activityInfo = ActivityInfo().apply {
                    packageName = "tv.player"
                    name = "tv.player.MainActivity"
                }
            },
        )

        // Queued until the activity and the back stack are bound.
        controller.dispatch(NavigationCommand.OpenInstalledTvApp("tv.player"))
        // nextStartedActivity is null, so nothing was started while the activity was still
        // unbound.
        assertNull(shadowOf(activity).nextStartedActivity)

        // Binding runs the queued command.
        controller.activity = activity
        // Binding is complete only once the stack state is set as well, and the queued command has
        // run by the next assertion.
        controller.stackState = NavStateHolder(mutableStateListOf())
        assertEquals(
            ComponentName("tv.player", "tv.player.MainActivity"),
            shadowOf(activity).nextStartedActivity.component,
        )

        // An app with no launcher entry is not started.
        controller.dispatch(NavigationCommand.OpenInstalledTvApp("gone.app"))
        // "gone.app" has no resolve info, so no activity is started. nextStartedActivity removes
        // what it returns, so null here also means nothing new since the previous read.
        assertNull(shadowOf(activity).nextStartedActivity)

        controller.dispatch(NavigationCommand.OpenAppSettings())
        val settings = shadowOf(activity).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        // The intent's data is a "package:" URI that names the app's own package.
        assertEquals("package:${activity.packageName}", settings.dataString)
    }
}
