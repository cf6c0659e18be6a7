/*
 * Builds a NavigationController from DeeplinkRouter's dispatcher, binds it to a Robolectric
 * activity and an empty back stack, and wraps it in AppDetailsDeepLinkHandler with analytics that
 * record every sent event. Each test passes URIs to handleDeepLink and then reads the back stack's
 * nav keys and the recorded events. Market links, store web links that also report an entrance,
 * and internal links that carry a navigationSource query parameter are covered.
 */
package app.details.tv

import android.app.Activity
import android.app.Application
import android.net.Uri
import androidx.compose.runtime.mutableStateListOf
import analytics.events.EventSender
import app.navigation.ColorInterpolator
import app.navigation.NavStateHolder
import app.navigation.NavigationController
import app.navigation2.DeeplinkRouter
import app.navigation4.DefaultLists
import deeplink.DeepLinkAnalytics
import deeplink.DeepLinkOptions
import javax.inject.Provider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.vk.store.feature.storeapp.details.tv.api.presentation.AppDetailsDestination
import ru.vk.store.feature.storeapp.details.tv.api.presentation.AppDetailsNavigationSource

// App-details links through the handler and the navigation controller that the
// router builds.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppDetailsDeepLinkHandlerTest {

    private val events = mutableListOf<Pair<String, Map<String, String>>>()

    /**
     * Any call to the Provider throws "not used", so a test fails if the router ever asks it for a
     * value.
     */
    private val controller: NavigationController =
        DeeplinkRouter(DefaultLists(), ColorInterpolator, Provider { error("not used") }).dispatcher.apply {
            // Binding an activity and a stack holder gives pushed destinations a list that topKeys
            // can read; the stack starts empty.
            activity = Robolectric.buildActivity(Activity::class.java).get()
            stackState = NavStateHolder(mutableStateListOf())
        }

    private val handler = AppDetailsDeepLinkHandler(
        controller,
        DeepLinkOptions(),
        DeepLinkAnalytics(object : EventSender {
            override fun sendEvent(event: String, data: Map<String, String>) {
                events += event to data
            }
        }),
    )

    /**
     * stackState!! throws if the holder was never bound.
     */
    private fun topKeys() = controller.stackState!!.backStack.map { it.navKey }

    @Test
    fun marketLinkOpensAppDetailsOnce() {
        assertTrue(handler.handleDeepLink(Uri.parse("market://details?id=com.example.app")))
        // The same link handled twice still returns true but leaves a single entry.
        assertTrue(handler.handleDeepLink(Uri.parse("market://details?id=com.example.app")))
        assertEquals(listOf(AppDetailsDestination("com.example.app")), topKeys())
        // Market links send no analytics event.
        assertTrue(events.isEmpty())
        // A market link without an id parameter is not handled.
        assertFalse(handler.handleDeepLink(Uri.parse("market://details?hl=ru")))
    }

    @Test
    fun playLinkOpensAppDetailsAndReportsEntrance() {
        val uri = Uri.parse("https://play.google.com/store/apps/details?id=org.video.player&hl=en")
        assertTrue(handler.handleDeepLink(uri))
        assertEquals(listOf(AppDetailsDestination("org.video.player")), topKeys())
        // The entrance event carries the id parameter as app_id; the hl parameter is ignored.
        assertEquals(listOf("gpLinkEntrance" to mapOf("app_id" to "org.video.player")), events)
    }

    @Test
    fun internalLinkKeepsItsNavigationSource() {
        val link = AppDetailsDestination.buildUri("com.example.tv", AppDetailsNavigationSource.LAUNCHER)
        assertTrue(handler.handleDeepLink(Uri.parse(link)))
        // An unknown navigationSource value falls back to DEFAULT, and this entry stacks above the
        // first one.
        assertTrue(handler.handleDeepLink(Uri.parse("appstore://apps.store.example/app/com.other?navigationSource=BOGUS")))
        assertEquals(
            listOf(
                AppDetailsDestination("com.example.tv", AppDetailsNavigationSource.LAUNCHER),
                AppDetailsDestination("com.other", AppDetailsNavigationSource.DEFAULT),
            ),
            topKeys(),
        )
    }
}
