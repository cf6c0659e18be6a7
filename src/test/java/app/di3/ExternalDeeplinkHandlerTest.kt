/*
 * Wires ExternalDeeplinkHandler with three resolver lambdas that log their name and return a fixed
 * result, plus a NavigatorHolder and the DeeplinkRouter dispatcher, then feeds it URIs as internal
 * or external deep links. bind() attaches an activity and a back stack that starts with the splash
 * entry, and tests that navigate call it first. The calls list shows which resolver each URI
 * reached, and the stack shows what was pushed, cleared or restored.
 */
package app.di3

import android.app.Activity
import android.app.Application
import android.net.Uri
import androidx.compose.runtime.mutableStateListOf
import app.navigation.ColorInterpolator
import app.navigation.DeeplinkSource
import app.navigation.NavStateHolder
import app.navigation2.DeeplinkRouter
import app.navigation4.DefaultLists
import javax.inject.Provider
import jalnenex.NavigatorHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.vk.store.feature.menu.tv.api.presentation.MenuDestination
import ru.vk.store.feature.splash.tv.api.presentation.SplashDestination
import ru.vk.store.feature.storeapp.recommendation.vendor.tv.api.presentation.JalneNexDestination
import ru.vk.store.lib.navigation.BackStackEntry
import ru.vk.store.lib.navigation.ExternalDeeplinkMode

// Deep links of MainActivity and the setup wizard's vendor link, through the handler
// MainComponent binds as the navigator's deeplink dispatcher.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ExternalDeeplinkHandlerTest {

    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val controller = DeeplinkRouter(DefaultLists(), ColorInterpolator, Provider { error("not used") }).dispatcher
    private val stack = mutableStateListOf(BackStackEntry("splash", SplashDestination))
    private val calls = mutableListOf<String>()

    /**
     * Each resolver appends its name to calls before returning its fixed result, so the list
     * records both which resolver ran and in what order.
     */
    private fun resolver(name: String, result: Boolean): (Uri) -> Boolean = { calls += name; result }

    /**
     * appLinks sets only the "app" resolver's answer. "play" always returns true and "toggle"
     * always returns false.
     */
    private fun handler(appLinks: Boolean = true) = ExternalDeeplinkHandler(
        resolver("app", appLinks), resolver("play", true), NavigatorHolder(controller), resolver("toggle", false), controller,
    )

    /**
     * Both the activity and the stack holder must be set; the last test shows an external link
     * failing without them.
     */
    private fun bind() {
        controller.activity = activity
        controller.stackState = NavStateHolder(stack)
    }

    @Test
    fun eachLinkKindReachesItsHandler() {
        bind()
        val handler = handler()
        // The store app link and the market link both reach the "app" resolver, and the store web
        // link reaches "play".
        assertTrue(handler.handleUri(Uri.parse("rustore://apps.rustore.ru/app/com.example.game"), DeeplinkSource.Internal))
        assertTrue(handler.handleUri(Uri.parse("market://details?id=com.example.game"), DeeplinkSource.Internal))
        assertTrue(handler.handleUri(Uri.parse("https://play.google.com/store/apps/details?id=com.example.game"), DeeplinkSource.Internal))
        // The toggle import is switched off: reported as not handled.
        assertFalse(handler.handleUri(Uri.parse("rustore-panel://toggle-import"), DeeplinkSource.Internal))
        // A URI that matches no pattern reaches no resolver and is reported as not handled.
        assertFalse(handler.handleUri(Uri.parse("https://example.com/page"), DeeplinkSource.Internal))
        assertEquals(listOf("app", "app", "play", "toggle"), calls)

        // The setup wizard's link opens the vendor's recommendations; without a vendor id it is not handled.
        assertFalse(handler.handleUri(Uri.parse("rustore://main?source=wizard"), DeeplinkSource.Internal))
        assertTrue(handler.handleUri(Uri.parse("rustore://main?source=wizard&vId=demo-tv"), DeeplinkSource.Internal))
        assertEquals(JalneNexDestination("demo-tv"), stack.last().navKey)
        // Besides being on top of the stack, the pushed destination is reported active by the
        // controller.
        assertTrue(controller.isNavKeyActive(JalneNexDestination("demo-tv")))
    }

    @Test
    fun externalAppLinkReplacesTheStackAndRollsBackWhenNotHandled() {
        bind()
        // A second entry is added so that both clearing and restoring are visible in the stack.
        stack += BackStackEntry("wizard", JalneNexDestination("demo-tv"))
        val before = stack.toList()

        val newTask = DeeplinkSource.External(ExternalDeeplinkMode.NEW_TASK)
        // Not handled: the stack cleared for the link comes back as it was.
        assertFalse(handler(appLinks = false).handleUri(Uri.parse("rustore://apps.rustore.ru/app/com.example.game"), newTask))
        // When the app resolver answers false, the stack comes back equal to the two-entry copy
        // taken before.
        assertEquals(before, stack.toList())

        // Handled in a new task: the stack is cleared down to its root, with the menu on top.
        assertTrue(handler().handleUri(Uri.parse("rustore://apps.rustore.ru/app/com.example.game"), newTask))
        // The wizard entry is gone: only the root splash entry stays, with the menu pushed on top.
        assertEquals(listOf(SplashDestination, MenuDestination), stack.map { it.navKey })
    }

    @Test
    fun linksAreIgnoredWhileNavigationIsBlockedOrNothingIsBound() {
        // An external link needs a bound activity and stack.
        assertFalse(handler().handleUri(Uri.parse("rustore://apps.rustore.ru/app/com.example.game"), DeeplinkSource.External(ExternalDeeplinkMode.DEFAULT)))
        bind()
        // The stack is bound now, so only the blocked flag can refuse the wizard link.
        controller.navigationBlocked = true
        assertFalse(handler().handleUri(Uri.parse("rustore://main?source=wizard&vId=demo-tv"), DeeplinkSource.Internal))
        // Neither refused link reached a resolver, and the stack still holds only the splash
        // entry.
        assertTrue(calls.isEmpty())
        assertEquals(listOf(SplashDestination), stack.map { it.navKey })
    }
}
