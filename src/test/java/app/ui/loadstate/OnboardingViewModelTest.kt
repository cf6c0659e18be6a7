/*
 * Drives OnboardingViewModel over a real DeeplinkRouter dispatcher whose back stack holds menu and
 * then onboarding. A repository, terms opener and analytics reporter are built in the test and
 * share state through the fields below. After each step the test checks the list of reported event
 * names. Construction reports the view event, accepting reports nothing, and the terms click and
 * close follow in that order. Accepting pops the onboarding entry and leaves the activity running;
 * closeApp finishes it.
 */
package app.ui.loadstate

import android.app.Activity
import android.app.Application
import android.os.Looper
import androidx.compose.runtime.mutableStateListOf
import analytics.events.AnalyticsReporter
import analytics.events.AnalyticsStateManager
import app.mapping.ResultMapper
import app.navigation.ColorInterpolator
import app.navigation.NavStateHolder
import app.navigation2.DeeplinkRouter
import app.navigation4.DefaultLists
import gardevex.Router
import gardevex.TermsOpener
import java.lang.reflect.Proxy
import javax.inject.Provider
import onboardingdomain.OnboardingRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.vk.store.feature.menu.tv.api.presentation.MenuDestination
import ru.vk.store.feature.onboarding.tv.api.presentation.OnboardingDestination
import ru.vk.store.lib.navigation.BackStackEntry

// Onboarding. The user accepts the terms, opens the terms of use, or closes the app. The accept takes the
// onboarding's own entry off the main stack, also where it covers the menu alone (a store link's start), whose Up
// would finish the activity.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OnboardingViewModelTest {

    /**
     * Shared with the objects below: events collects reported event names, accepted is the
     * repository's stored flag, and termsOpened counts opener calls.
     */
    private val events = mutableListOf<String>()
    private var accepted = false
    private var termsOpened = 0

    private val repository = object : OnboardingRepository {
        override suspend fun onboardingAccepted() = accepted
        override suspend fun setOnboardingAccepted() {
            accepted = true
        }
    }
    private val reporter = object : AnalyticsReporter {
        // Fails at once if the view model reports without params, so every onboarding event must
        // go through reportEventWithParams.
        override fun reportEvent(event: String, data: Map<String, String>) = error("not the onboarding's call")
        override fun reportEventWithParams(event: String, params: Map<String, String>) {
            events += event
        }
    }
    /**
     * A dynamic proxy that returns null from every method. That works for methods returning Unit
     * or an object, but any method with a primitive return type would fail when the null is
     * unboxed.
     */
    private val screens = Proxy.newProxyInstance(
        javaClass.classLoader, arrayOf(AnalyticsStateManager::class.java)
    ) { _, _, _ -> null } as AnalyticsStateManager

    @Test
    fun acceptingOpeningTheTermsAndClosingTheApp() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The Provider throws if it is invoked, so this flow must never ask it for anything.
        val controller = DeeplinkRouter(DefaultLists(), ColorInterpolator, Provider { error("not used") }).dispatcher
        // Gives the dispatcher an activity to finish, so isFinishing can show whether closing or
        // Up reached it.
        controller.activity = activity
        val menu = BackStackEntry("menu", MenuDestination)
        // Menu sits alone under onboarding, as at a store link's start. Popping onboarding must
        // leave menu in place rather than finish the activity.
        controller.stackState = NavStateHolder(mutableStateListOf(menu, BackStackEntry("onboarding", OnboardingDestination)))
        val viewModel = OnboardingViewModel(
            repository,
            object : TermsOpener {
                override fun openTermsOfUse() {
                    termsOpened++
                }
            },
            Router(controller),
            VideoAnalytics(reporter, screens),
            object : ResultMapper<Boolean> {
                override suspend fun map() = false
            },
        )
        // The idle lets the view model's start-up work run, and that work reports the view event.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("entranceNotification.view"), events)

        viewModel.setOnboardingAccepted()
        // Lets the repository write and the navigation run before the stack and the flag are
        // checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(accepted)
        assertEquals(listOf(menu), controller.stackState!!.backStack.toList())
        assertFalse(activity.isFinishing)

        viewModel.openTermsOfUse()
        // Checked without an idle, so the opener is called inside openTermsOfUse itself.
        assertEquals(1, termsOpened)

        viewModel.closeApp()
        assertTrue(activity.isFinishing)
        // The accept added no event: the list goes straight from the view event to the terms
        // click.
        assertEquals(listOf("entranceNotification.view", "termsOfUse.click", "entranceNotification.close"), events)
    }
}
