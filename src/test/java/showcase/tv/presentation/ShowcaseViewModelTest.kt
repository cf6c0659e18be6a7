/*
 * Checks ShowcaseViewModel. On creation it loads the first page of apps through
 * ShowcasePaginationInteractor. It also runs its start checks, which open the forced update
 * screen, onboarding or the first recommendation. Each viewModel call builds a new model over
 * fakes driven by the fields below, then runs the main looper, so its start work is done before
 * the test reads state or the back stack. Navigation goes through a real DeeplinkRouter dispatcher
 * bound to a Robolectric activity.
 */
package showcase.tv.presentation

import analytics.events.AnalyticsStateManager
import analytics.events.EventSender
import android.app.Activity
import android.app.Application
import android.os.Looper
import androidx.compose.runtime.mutableStateListOf
import app.download3.DownloadStatus
import app.download3.StatusedApp
import app.mapping.ResultMapper
import app.navigation.ColorInterpolator
import app.navigation.NavStateHolder
import app.navigation2.DeeplinkRouter
import app.navigation4.DefaultLists
import app.showcase.pagination.ShowcasePaginationInteractor
import app.storeapp.AppAvailability
import app.storeapp.AppCost
import java.lang.reflect.Proxy
import javax.inject.Provider
import kotlinx.coroutines.flow.flowOf
import net.eldatra.PageFetcher
import onboardingdomain.OnboardingRepository
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.vk.store.feature.onboarding.tv.api.presentation.OnboardingDestination
import ru.vk.store.feature.rustore.update.tv.api.presentation.UpdateRuStoreDestination
import ru.vk.store.feature.storeapp.api.domain.AppType
import ru.vk.store.feature.storeapp.api.domain.StoreApp
import ru.vk.store.feature.storeapp.recommendation.start.tv.api.presentation.FirstRecommendationDestination
import ru.vk.store.lib.primitive.common.Url
import ru.vk.store.util.paging.model.ContinuationPage
import ru.vk.store.util.paging.model.PageLoadState
import storeapp.status.domain.GetStatusedAppFlowUseCase
import update.UpdateAvailability
import update.UpdateFetcher

// The showcase grid pages through the apps and, at start, checks for a forced update,
// onboarding and the first recommendation.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ShowcaseViewModelTest {

    /**
     * Sent event names, in send order.
     */
    private val events = mutableListOf<String>()
    /**
     * Continuation of each page fetch; null asks for the first page.
     */
    private val fetches = mutableListOf<String?>()
    /**
     * Set by each test before a view model is created; a missing key makes fetch throw.
     */
    private var pages = mapOf<String?, ContinuationPage<String>>()

    /**
     * Gets an activity and an empty back stack, so start checks can push destinations that stack()
     * then reads.
     */
    private val controller = DeeplinkRouter(DefaultLists(), ColorInterpolator, Provider { error("not used") }).dispatcher.apply {
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        stackState = NavStateHolder(mutableStateListOf())
    }

    /**
     * The defaults describe a start where no check applies: no update, onboarding accepted and no
     * first recommendation.
     */
    private fun viewModel(update: UpdateAvailability = UpdateAvailability.NoUpdate, accepted: Boolean = true, firstRecommendation: Boolean = false) =
        ShowcaseViewModel(
            object : UpdateFetcher {
                override suspend fun fetch() = update
            },
            ShowcaseNavigation(controller),
            object : OnboardingRepository {
                override suspend fun onboardingAccepted() = accepted
                override suspend fun setOnboardingAccepted() = Unit
            },
            ShowcasePaginationInteractor(
                object : PageFetcher {
                    override suspend fun fetch(url: String?, itemCount: Int): ContinuationPage<String> {
                        fetches += url
                        return pages[url] ?: error("no page")
                    }
                },
                object : GetStatusedAppFlowUseCase {
                    override fun invoke(packageNames: List<String>) = flowOf(packageNames.associateWith(::statused))
                },
            ),
            ShowcaseAnalytics(
                object : EventSender {
                    override fun sendEvent(event: String, data: Map<String, String>) {
                        events += event
                    }
                },
                Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AnalyticsStateManager::class.java)) { _, _, _ -> null } as AnalyticsStateManager,
            ),
            object : ResultMapper<Boolean> {
                override suspend fun map() = firstRecommendation
            },
        ).also { idle() }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Casts to Content2, so calling this while the state is Empty or Error throws.
     */
    private fun shown(viewModel: ShowcaseViewModel) =
        (viewModel.stateFlow.value.apps as ShowcaseState.Content2).apps.map { it.storeApp.packageName }

    /**
     * navKey of each back-stack entry, from bottom to top.
     */
    private fun stack() = controller.stackState!!.backStack.map { it.navKey }

    @Test
    fun pagesAreAppendedWithoutRepeatsUntilTheLastOne() {
        // Two pages that share b. The second page has no continuation, so it is the last.
        pages = mapOf(null to ContinuationPage(listOf("a", "b"), "next", 2), "next" to ContinuationPage(listOf("b", "c"), null, 2))
        val viewModel = viewModel()
        assertEquals(listOf("a", "b"), shown(viewModel))
        assertEquals(PageLoadState.IDLE, (viewModel.stateFlow.value.apps as ShowcaseState.Content2).pageLoadState)

        viewModel.loadPage()
        idle()
        assertEquals(listOf("a", "b", "c"), shown(viewModel))
        // A loadPage after the last page makes no fetch, so fetches stays at two entries.
        viewModel.loadPage()
        idle()
        assertEquals(listOf(null, "next"), fetches)
        // The screen view is sent once; the list view with every list that is shown.
        assertEquals("apps.view", events.first())
        assertEquals(setOf("allApps.view"), events.drop(1).toSet())
        // No start check applied, so nothing was navigated to.
        assertEquals(emptyList<Any>(), stack())
    }

    @Test
    fun emptyAndFailedFirstPages() {
        pages = mapOf(null to ContinuationPage(emptyList(), null, 0))
        // An empty first page gives Empty. With no pages at all, fetch throws and the state
        // becomes Error.
        assertEquals(ShowcaseState.Empty, viewModel().stateFlow.value.apps)
        pages = emptyMap()
        assertEquals(ShowcaseState.Error, viewModel().stateFlow.value.apps)
    }

    @Test
    fun startChecksOpenTheFirstScreenThatApplies() {
        pages = mapOf(null to ContinuationPage(listOf("a"), null, 1))
        // All three checks apply, and only the forced update screen, carrying 7, is pushed.
        viewModel(update = UpdateAvailability.ForceUpdate(7), accepted = false, firstRecommendation = true)
        assertEquals(listOf(UpdateRuStoreDestination.Force(7)), stack())

        // A fresh stack, so each case sees only what its own view model pushes.
        controller.stackState = NavStateHolder(mutableStateListOf())
        // Without an update, unaccepted onboarding is opened instead of the first recommendation.
        viewModel(accepted = false, firstRecommendation = true)
        assertEquals(listOf(OnboardingDestination), stack())

        controller.stackState = NavStateHolder(mutableStateListOf())
        // With onboarding accepted, the first recommendation is opened.
        viewModel(firstRecommendation = true)
        assertEquals(listOf(FirstRecommendationDestination), stack())
    }

    private fun statused(packageName: String) = StatusedApp(
        StoreApp(
            appId = 1, packageName = packageName, name = packageName, shortDescription = "", iconUrl = Url(""),
            banner = null, appType = AppType.MAIN, cost = AppCost.Free, version = AppAvailability.Released(1), fileSize = 0,
        ),
        DownloadStatus.Idle, null, false,
    )
}
