/*
 * Assembles the menu part of the navigation graph by hand. It registers the Search, Showcase and
 * Settings tabs, attaches the new keys to MenuDestination as their parent, and installs a TabGraph
 * whose start tab is Showcase. The test then binds the graph, an activity and the main stack to
 * the controller before any navigation. MenuViewModel reaches that controller through
 * NavigatorHolder and reports tab choices to an EventSender that records event names.
 */
package app.navigation

import android.app.Activity
import analytics.events.EventSender
import android.app.Application
import androidx.compose.runtime.mutableStateListOf
import androidx.navigation3.runtime.EntryProviderScope
import androidx.navigation3.runtime.NavKey
import app.navigation2.DeeplinkRouter
import app.navigation4.DefaultLists
import app.tv.menu.Analytics
import app.tv.menu.MenuViewModel
import app.ui.itemlist.EntryRegistry
import jalnenex.NavigatorHolder
import javax.inject.Provider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.vk.store.feature.menu.tv.api.presentation.MenuDestination
import ru.vk.store.feature.menu.tv.api.presentation.TabDestination
import ru.vk.store.feature.settings.tv.api.presentation.SettingsDestination
import ru.vk.store.feature.splash.tv.api.presentation.SplashDestination
import ru.vk.store.feature.storeapp.details.tv.api.presentation.AppDetailsDestination
import ru.vk.store.feature.storeapp.search.tv.api.presentation.SearchDestination
import ru.vk.store.feature.storeapp.showcase.tv.api.presentation.ShowcaseDestination
import ru.vk.store.lib.navigation.BackStackEntry

// Menu shell: the menu container with its Search, Showcase and Settings tabs, recorded
// as the TV graph records them, and tab switching and back through the menu's view model and the
// navigation controller.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MenuTabsNavigationTest {

    /**
     * The controller is the dispatcher of a DeeplinkRouter. Its provider throws if it is ever
     * called, so the flows under test must not call it.
     */
    private val controller = DeeplinkRouter(DefaultLists(), ColorInterpolator, Provider { error("not used") })
        .dispatcher

    private fun menuGraph(): NavDisplayConfig {
        val builder = NavGraphBuilder()
        // Any key with no registered entry falls back to a provider that throws, so a lookup of an
        // unknown screen fails immediately.
        val registry = EntryRegistry(EntryProviderScope<NavKey> { error("no entry") })
        val menu = MenuTabGraphScope(registry, builder, MenuDestination, TabDestination.Showcase)
        // Remembers where the menu's keys start, so the loop below only handles keys added by the
        // tabs and putTitle.
        val firstKey = builder.registeredKeys.size
        menu.registerTab(TabDestination.Search, "Search", SearchDestination) {}
        menu.registerTab(TabDestination.Showcase, "Showcase", ShowcaseDestination) {}
        menu.registerTab(TabDestination.Settings, "Settings", SettingsDestination) {}
        // This key is registered after the tabs, so it falls in the range below and becomes a menu
        // screen that opens inside the active tab.
        builder.putTitle(AppDetailsDestination::class, "appPage")
        for (index in firstKey until builder.registeredKeys.size) {
            // putIfAbsent keeps any parent already recorded, so only keys without one are placed
            // under MenuDestination.
            builder.parents.putIfAbsent(builder.registeredKeys[index], ScreenOwner(MenuDestination, null))
        }
        // Showcase is the start tab, so opening MenuDestination activates ShowcaseDestination.
        builder.containers[MenuDestination::class] = TabGraph(TabDestination.Showcase, menu.tabs)
        return NavDisplayConfig.of(builder)
    }

    @Test
    fun menuOpensOnShowcaseSwitchesTabsAndGoesBack() {
        controller.navConfig = menuGraph()
        controller.activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The main stack starts with splash only; screens inside a tab are not pushed here.
        val mainStack = mutableStateListOf(BackStackEntry("splash", SplashDestination))
        controller.stackState = NavStateHolder(mainStack)
        val events = mutableListOf<String>()
        val menu = MenuViewModel(
            NavigatorHolder(controller),
            Analytics(object : EventSender {
                override fun sendEvent(event: String, data: Map<String, String>) {
                    events += event
                }
            }),
        )

        controller.navigate(MenuDestination)
        assertEquals(MenuDestination, mainStack.last().navKey)
        assertTrue(controller.isNavKeyActive(ShowcaseDestination))

        menu.navigateToTab(TabDestination.Search)
        assertTrue(controller.isNavKeyActive(SearchDestination))
        assertFalse(controller.isNavKeyActive(ShowcaseDestination))

        // A screen of the menu opens inside the active tab.
        controller.navigate(AppDetailsDestination("com.example.app"))
        assertTrue(controller.isNavKeyActive(AppDetailsDestination("com.example.app")))
        // Two entries: splash and the menu. AppDetails went into the Search tab, not onto the main
        // stack.
        assertEquals(2, mainStack.size)

        // Back collapses an expanded sidebar first, then pops the tab's screen, then returns to
        // the tab chosen before.
        menu.toggleSidebar(true)
        // The first back only collapses the sidebar and leaves AppDetails shown.
        menu.navigateUp()
        assertFalse(menu.stateFlow.value.sidebarExpanded)
        assertTrue(controller.isNavKeyActive(AppDetailsDestination("com.example.app")))
        // The second back pops AppDetails and returns to the Search tab's root.
        menu.navigateUp()
        assertTrue(controller.isNavKeyActive(SearchDestination))
        // The third back returns to Showcase, the tab that was active before Search.
        menu.navigateUp()
        assertTrue(controller.isNavKeyActive(ShowcaseDestination))

        // Choosing Showcase is tracked.
        assertEquals(emptyList<String>(), events)
        menu.navigateToTab(TabDestination.Showcase)
        // Only choosing Showcase sends "apps.click".
        assertEquals(listOf("apps.click"), events)
    }
}
