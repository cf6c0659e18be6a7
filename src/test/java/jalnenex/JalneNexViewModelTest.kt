/*
 * JalneNexViewModel loads the vendor's picks through AnalyticsPayloadBuilder. That builder
 * combines a fake recommendations API with an installed-apps fake. A store fake maps each name to
 * a StoreApp, an installer fake records requests, and an analytics sender records events.
 * Construction starts the loading, and the helper idles the main looper so uiState already holds
 * the result before any assertion. Fakes that throw "not used" mark calls these tests must not
 * reach. The tests then change the selection, install, and check the events, the requests, the
 * back stack and whether the activity finishes.
 */
package jalnenex

import analytics.events.AnalyticsStateManager
import analytics.events.EventSender
import analytics.events.ScreenPoint
import android.app.Activity
import android.app.Application
import android.os.Looper
import androidx.compose.runtime.mutableStateListOf
import app.install.paths.InstalledApp
import app.install.paths.InstalledAppsSource
import app.install.paths.VersionName
import app.install.store.InstallStore
import app.install5.InstallRequest
import app.install5.InstallRequestHandler
import app.install5.InstallState
import app.navigation.ColorInterpolator
import app.navigation.NavStateHolder
import app.navigation2.DeeplinkRouter
import app.navigation4.DefaultLists
import app.recommendations.data.VendorRecommendationsSource
import app.storeapp.AppAvailability
import app.storeapp.AppCost
import app.ui.loadstate.AnalyticsPayloadBuilder
import app.vendor.VendorId
import app.vendor.recommendation.VendorRecommendationsApi
import java.lang.reflect.Proxy
import javax.inject.Provider
import kotlinx.coroutines.flow.flowOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.vk.store.feature.installedapp.api.domain.InstalledAppStatus
import ru.vk.store.feature.storeapp.api.domain.AppType
import ru.vk.store.feature.storeapp.api.domain.StoreApp
import ru.vk.store.feature.storeapp.details.tv.api.presentation.AppDetailsDestination
import ru.vk.store.feature.storeapp.recommendation.vendor.tv.impl.data.dto.JalneNexAppDto
import ru.vk.store.feature.storeapp.recommendation.vendor.tv.impl.data.dto.VendorRecommendationsContentDto
import ru.vk.store.feature.storeapp.recommendation.vendor.tv.impl.data.dto.VendorRecommendationsDto
import ru.vk.store.lib.primitive.common.Url

// The vendor recommendation (setup wizard link) shows the vendor's apps that are not
// installed yet, keeps the user's choice, installs the chosen apps and goes back to the root; with
// nothing left to show it closes the app.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class JalneNexViewModelTest {

    /**
     * Every (event name, params) pair the analytics sender receives, in order.
     */
    private val events = mutableListOf<Pair<String, Map<String, String>>>()
    /**
     * All requests passed to installAll, in order.
     */
    private val requests = mutableListOf<InstallRequest>()
    /**
     * A set-up Robolectric Activity. The close path is checked through its isFinishing.
     */
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    /**
     * The navigation dispatcher, bound to the activity above and starting with an empty back
     * stack.
     */
    private val controller = DeeplinkRouter(DefaultLists(), ColorInterpolator, Provider { error("not used") }).dispatcher.apply {
        activity = this@JalneNexViewModelTest.activity
        stackState = NavStateHolder(mutableStateListOf())
    }

    private fun viewModel(recommended: List<String>, installed: List<String>): JalneNexViewModel {
        val api = object : VendorRecommendationsApi {
            // "Для вашего ТВ" comes back as compilation_name in the choose_app event. The subtitle
            // includes the vendor id, and the content holds the recommended names plus the 2.
            override suspend fun loadRecommendations(vendorId: String, abTests: String) = VendorRecommendationsDto(
                "Для вашего ТВ", "Подборка $vendorId", VendorRecommendationsContentDto(recommended.map(::JalneNexAppDto), 2),
            )
        }
        val installedApps = object : InstalledAppsSource {
            override fun get() = error("not used")
            override suspend fun getInstalledApp(packageName: String) = error("not used")
            // Only this member is read. Each listed name becomes an active installed app.
            override suspend fun getInstalledApps() =
                installed.associateWith { InstalledApp(it, 1, VersionName("1"), null, false, InstalledAppStatus.Active) }
        }
        val store = object : InstallStore {
            // Emits once, mapping every requested name to a minimal StoreApp.
            override fun observeInstalls(packageNames: List<String>) = flowOf(packageNames.associateWith(::app))
            override suspend fun getInstallState(packageName: String) = error("not used")
            override fun recordInstallEvent(packageName: String, transform: (StoreApp) -> StoreApp) = error("not used")
            override suspend fun isInstalledCheck(packageName: String) = error("not used")
            override suspend fun removeInstalls(packageNames: List<String>, ignoreErrors: Boolean) = error("not used")
        }
        val installer = object : InstallRequestHandler {
            override suspend fun install(request: InstallRequest) = error("not used")
            // Records the whole batch and reports the installs as Started.
            override suspend fun installAll(requests: List<InstallRequest>): InstallState {
                this@JalneNexViewModelTest.requests += requests
                return InstallState.Started
            }
        }
        val sender = object : EventSender {
            override fun sendEvent(event: String, data: Map<String, String>) {
                events += event to data
            }
        }
        // A dynamic proxy that answers every call with null, since only the sender's events are
        // checked.
        val stateManager = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AnalyticsStateManager::class.java)) { _, _, _ -> null }
        return JalneNexViewModel(
            VendorId("tcl"),
            AnalyticsPayloadBuilder(VendorRecommendationsSource(api), installedApps),
            store,
            installer,
            JalneNexAnalytics(sender, stateManager as AnalyticsStateManager),
            NavigatorHolder(controller),
            ScreenPoint("bririLin", "", ""),
        ).also { shadowOf(Looper.getMainLooper()).idle() }
    }

    @Test
    fun showsTheVendorAppsNotInstalledAndInstallsTheChosenOnes() {
        // Pushes two detail screens, so "x" is the root with "y" above it.
        listOf(AppDetailsDestination("x"), AppDetailsDestination("y")).forEach(controller::navigate)
        val viewModel = viewModel(recommended = listOf("a", "b", "c", "d"), installed = listOf("b"))
        // "b" is installed; of the rest the vendor's limit of 2 keeps the first two.
        val content = viewModel.uiState.value as JalneNexState.Content
        assertEquals(listOf("a", "c"), content.apps.map { it.packageName })
        assertEquals(setOf("a", "c"), content.checkedPackages)
        // One show event, then one app.saw event for each of the two apps shown.
        assertEquals(listOf("bririLin.show", "bririLin.app.saw", "bririLin.app.saw"), events.map { it.first })

        // Unchecks apps[1], which is "c".
        viewModel.onAppSelectionChanged(content.apps[1], false)
        assertEquals(setOf("a"), (viewModel.uiState.value as JalneNexState.Content).checkedPackages)
        // position is 1-based: "c" at index 1 is reported as "2". chose_state records the new,
        // unchecked state.
        assertEquals("bririLin.choose_app" to mapOf(
            "chose_state" to "false", "position" to "2", "app_id" to "c", "compilation_name" to "Для вашего ТВ", "vendor_id" to "tcl",
        ), events.last())

        viewModel.installSelectedApps()
        // The install runs through the main looper, so it is idled before the requests are read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("a"), requests.map { it.storeApp.packageName })
        // "a" sits at index 0 and is sent with position "1" in its request's extra analytics
        // params.
        assertEquals("1", requests.single().extraAnalyticsParams["position"])
        assertEquals("bririLin.download", events.last().first)
        // Once the installs have started, only the root stays on the back stack.
        assertEquals(listOf(AppDetailsDestination("x")), controller.stackState!!.backStack.map { it.navKey })
    }

    @Test
    fun nothingLeftToInstallClosesTheApp() {
        // The only recommended app is already installed, so nothing is left to show.
        viewModel(recommended = listOf("b"), installed = listOf("b"))
        // The close event carries only the vendor id.
        assertEquals("bririLin.close" to mapOf("vendor_id" to "tcl"), events.last())
        assertTrue(activity.isFinishing)
    }

    private fun app(packageName: String) = StoreApp(
        appId = 1, packageName = packageName, name = packageName, shortDescription = "", iconUrl = Url(""),
        banner = null, appType = AppType.MAIN, cost = AppCost.Free, version = AppAvailability.Released(1), fileSize = 0,
    )
}
