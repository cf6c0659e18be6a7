/*
 * Builds the view model from real use cases, repositories and router. Its storage is in-memory
 * DataStores, its remote config is a Proxy serving the apps JSON under one key, and its statuses
 * come from a map. Install requests and analytics events are recorded in lists. The main looper is
 * idled after construction and after installing, so launched work finishes before the asserts run.
 * Navigation is checked through the back stack.
 */
package app.bririlin

import analytics.events.AnalyticsStateManager
import analytics.events.EventSender
import analytics.events.ScreenPoint
import android.app.Activity
import android.app.Application
import android.os.Looper
import androidx.compose.runtime.mutableStateListOf
import androidx.datastore.core.DataStore
import org.robolectric.RuntimeEnvironment
import app.download3.DownloadStatus
import app.download3.StatusedApp
import app.install5.InstallRequest
import app.install5.InstallRequestHandler
import app.install5.InstallState
import app.installer.api.InstallerApi
import app.navigation.ColorInterpolator
import app.navigation.NavStateHolder
import app.navigation2.DeeplinkRouter
import app.navigation4.DefaultLists
import app.storeapp.AppAvailability
import app.storeapp.AppCost
import bririlin.GetBririLinAppsUseCase
import bririlin.IncrementBririLinShowCountUseCase
import bririlin.SetBririLinAcceptedUseCase
import java.lang.reflect.Proxy
import javax.inject.Provider
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.vk.store.feature.storeapp.install.availability.api.presentation.UnknownSourcesDestination
import recommendation.start.data.LocalAppsRepository
import recommendation.start.data.RecommendationAppMapper
import recommendation.start.data.RemoteAppsRepository
import recommendation.start.data.StatusMapper
import recommendation.start.data.StatusRepository
import ru.vk.store.feature.storeapp.api.domain.AppType
import ru.vk.store.feature.storeapp.api.domain.StoreApp
import ru.vk.store.feature.storeapp.details.tv.api.presentation.AppDetailsDestination
import ru.vk.store.feature.storeapp.recommendation.start.tv.api.presentation.FirstRecommendationDestination
import ru.vk.store.feature.storeapp.recommendation.start.tv.impl.data.BririLinLocalAppsDto
import ru.vk.store.feature.storeapp.recommendation.start.tv.impl.data.BririLinStatusDto
import ru.vk.store.feature.storeapp.recommendation.start.tv.impl.domain.StoreAppRecommendationStartTvRemoteConfig
import ru.vk.store.lib.primitive.common.Url
import storeapp.status.domain.GetStatusedAppFlowUseCase

// The first recommendation lists the recommended apps that wait for their install, counts
// the show, and closes on request.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FirstRecommendationViewModelTest {

    /**
     * In-memory DataStore. data emits whatever value is current at collection time, and updateData
     * stores the transform's result, so tests can read value directly afterwards.
     */
    private class MemoryStore<T>(var value: T) : DataStore<T> {
        override val data = flow { emit(value) }
        override suspend fun updateData(transform: suspend (t: T) -> T): T = transform(value).also { value = it }
    }

    private val events = mutableListOf<Pair<String, Map<String, String>>>()
    /**
     * JUnit makes one instance per test, so each test starts from the DTOs' default values.
     */
    private val status = MemoryStore(BririLinStatusDto())
    private val local = MemoryStore(BririLinLocalAppsDto())

    /**
     * The dispatcher of a real router, given a set-up activity and an empty nav stack. The
     * Provider throws if it is ever used.
     */
    private val controller = DeeplinkRouter(DefaultLists(), ColorInterpolator, Provider { error("not used") }).dispatcher.apply {
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        stackState = NavStateHolder(mutableStateListOf())
    }

    /**
     * One entry per installAll call, holding that call's requests.
     */
    private val installed = mutableListOf<List<InstallRequest>>()

    private fun viewModel(
        appsJson: String,
        statuses: Map<String, DownloadStatus>,
        installResult: InstallState = InstallState.Started,
    ): FirstRecommendationViewModel {
        // InstallerApi proxy: provideString with the apps key returns appsJson, and every other
        // call returns its second argument.
        val config = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(InstallerApi::class.java)) { _, method, args ->
            if (method.name == "provideString" && args[0] == "featureStoreappRecommendationStartTvApps") appsJson else args[1]
        } as InstallerApi
        val statusRepository = StatusRepository(status, StatusMapper())
        val localApps = LocalAppsRepository(local, RecommendationAppMapper())
        return FirstRecommendationViewModel(
            GetBririLinAppsUseCase(
                RemoteAppsRepository(StoreAppRecommendationStartTvRemoteConfig(config), Json, RecommendationAppMapper()),
                localApps,
                object : GetStatusedAppFlowUseCase {
                    // Gives statuses only for the requested packages, each wrapped in a
                    // StatusedApp built by app().
                    override fun invoke(packageNames: List<String>) =
                        flowOf(statuses.filterKeys { it in packageNames }.mapValues { (name, s) -> StatusedApp(app(name), s, null, false) })
                },
            ),
            object : InstallRequestHandler {
                override suspend fun install(request: InstallRequest) = error("not used")
                // Records the requests and returns installResult, which is Started unless a test
                // passes another state.
                override suspend fun installAll(requests: List<InstallRequest>) = installResult.also { installed += requests }
            },
            IncrementBririLinShowCountUseCase(statusRepository),
            SetBririLinAcceptedUseCase(statusRepository),
            RecommendationAnalytics(
                RuntimeEnvironment.getApplication(),
                object : EventSender {
                    override fun sendEvent(event: String, data: Map<String, String>) {
                        events += event to data
                    }
                },
                Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AnalyticsStateManager::class.java)) { _, _, _ -> null } as AnalyticsStateManager,
            ),
            FirstRecommendationRouter(controller),
            ScreenPoint("bririLin", "", ""),
        ).also { shadowOf(Looper.getMainLooper()).idle() }
    }

    @Test
    fun showsTheAppsWaitingForInstallAndCountsTheShow() {
        val viewModel = viewModel(
            """[{"packageName":"a"},{"packageName":"b","checked":false},{"packageName":"c"}]""",
            mapOf("a" to DownloadStatus.Paused, "b" to DownloadStatus.Verifying, "c" to DownloadStatus.Idle),
        )
        val content = viewModel.uiState.value as FirstRecommendationState.Content
        // c, which is Idle, is dropped, while the Paused and Verifying apps stay. a has no
        // "checked" key and comes out checked; b is unchecked.
        assertEquals(listOf("a" to true, "b" to false), content.apps.map { it.storeApp.packageName to it.checked })
        // All three remote apps are saved locally, including the dropped one.
        assertEquals(listOf("a", "b", "c"), local.value.apps.map { it.packageName })
        assertEquals(1, status.value.showCount)
        assertEquals(listOf("bririLin.show", "bririLin.app.saw", "bririLin.app.saw"), events.map { it.first })
        // Each saw event carries its 1-based position and the package name as app_id.
        assertEquals(listOf("1" to "a", "2" to "b"), events.drop(1).map { it.second["position"] to it.second["app_id"] })
    }

    @Test
    fun noWaitingAppIsAnErrorAndCloseGoesBack() {
        // The back stack is x, y, recommendation, so a close should pop only the last entry.
        listOf(AppDetailsDestination("x"), AppDetailsDestination("y"), FirstRecommendationDestination).forEach(controller::navigate)
        val viewModel = viewModel("""[{"packageName":"c"}]""", mapOf("c" to DownloadStatus.Idle))
        // The only app is Idle, so the state is Error and the error event is the only one sent.
        assertEquals(FirstRecommendationState.Error, viewModel.uiState.value)
        assertEquals(listOf("bririLin.error"), events.map { it.first })

        viewModel.onCloseClicked()
        assertEquals("bririLin.close", events.last().first)
        assertEquals(listOf(AppDetailsDestination("x"), AppDetailsDestination("y")), controller.stackState!!.backStack.map { it.navKey })
    }

    @Test
    fun choosingAppsThenInstallingQueuesTheCheckedOnesAcceptsAndGoesBack() {
        listOf(AppDetailsDestination("x"), AppDetailsDestination("y"), FirstRecommendationDestination).forEach(controller::navigate)
        val viewModel = viewModel(
            """[{"packageName":"a"},{"packageName":"b","checked":false}]""",
            mapOf("a" to DownloadStatus.Paused, "b" to DownloadStatus.Paused),
        )
        val apps = (viewModel.uiState.value as FirstRecommendationState.Content).apps
        // Unchecks a. chose_state reports the new value, so a gives "false" at position 1 and b
        // later gives "true" at position 2.
        viewModel.onAppClick(apps[0])
        // b is read from the state as it is after the first click, not from the earlier list.
        viewModel.onAppClick((viewModel.uiState.value as FirstRecommendationState.Content).apps[1])
        val chosen = events.filter { it.first == "bririLin.choose_app" }.map { it.second }
        assertEquals(listOf("false" to "1", "true" to "2"), chosen.map { it["chose_state"] to it["position"] })

        viewModel.installSelectedApps()
        // Idling lets the install coroutine run through installAll and the navigation that
        // follows.
        shadowOf(Looper.getMainLooper()).idle()
        // Only b, now the single checked app, is queued, in one installAll call.
        assertEquals(listOf(listOf("b")), installed.map { requests -> requests.map { it.storeApp.packageName } })
        // The position counts within the installed requests: b is first there, though it was
        // second on screen.
        assertEquals("1", installed.single().single().extraAnalyticsParams["position"])
        assertTrue(events.any { it.first == "bririLin.download" })
        // Installing marks the recommendation accepted and pops it, leaving x and y.
        assertTrue(status.value.accepted)
        assertEquals(listOf(AppDetailsDestination("x"), AppDetailsDestination("y")), controller.stackState!!.backStack.map { it.navKey })
    }

    @Test
    fun installingWithoutUnknownSourcesOpensThatScreenAndDoesNotAccept() {
        controller.navigate(FirstRecommendationDestination)
        // The install handler answers InstallRequestsNotAllowed instead of Started.
        val viewModel = viewModel("""[{"packageName":"a"}]""", mapOf("a" to DownloadStatus.Paused), InstallState.InstallRequestsNotAllowed)
        viewModel.installSelectedApps()
        shadowOf(Looper.getMainLooper()).idle()
        // The unknown-sources screen is pushed on top of the stack.
        assertEquals(UnknownSourcesDestination, controller.stackState!!.backStack.last().navKey)
        // accepted keeps its default false when the install is refused.
        assertEquals(false, status.value.accepted)
    }

    /**
     * A minimal free, released StoreApp. Only the package name, also used as the name, varies
     * between calls.
     */
    private fun app(packageName: String) = StoreApp(
        appId = 1, packageName = packageName, name = packageName, shortDescription = "", iconUrl = Url(""),
        banner = null, appType = AppType.MAIN, cost = AppCost.Free, version = AppAvailability.Released(1), fileSize = 0,
    )
}
