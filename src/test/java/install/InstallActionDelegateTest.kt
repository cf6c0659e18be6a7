/*
 * Each test builds an InstallActionDelegate around the real GetInstallAvailabilityUseCaseImpl.
 * That use case is fed a fake store, a fake self-info provider and a fixed set of install
 * allowances. Enqueueing is faked so that it records package names, and navigation goes through a
 * dispatcher bound to a Robolectric activity. The two tests differ only in the allowance set. They
 * check the returned InstallState, what was queued and the last back-stack entry. JUnit creates a
 * fresh instance of the class for each test, so the queue and the back stack start empty every
 * time.
 */
package install

import analytics.events.ScreenPoint
import android.app.Activity
import android.app.Application
import androidx.compose.runtime.mutableStateListOf
import ru.vk.store.lib.install.allowance.InstallAllowanceType
import app.install.allowance.InstallAllowanceTypesProvider
import app.install.config.InstallConfig
import app.install.error.ApkSource
import app.install.error.InstallAppUseCase
import app.install.paths.InstalledApp
import app.install.paths.InstalledAppsSource
import app.install.store.InstallStore
import app.install5.InstallRequest
import app.install5.InstallState
import app.navigation.ColorInterpolator
import app.navigation.NavStateHolder
import app.navigation2.DeeplinkRouter
import app.navigation4.DefaultLists
import app.storeapp.AppAvailability
import app.storeapp.AppCost
import javax.inject.Provider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.vk.store.feature.rustore.info.api.domain.RuStoreInfoProvider
import ru.vk.store.feature.storeapp.api.domain.AppType
import ru.vk.store.feature.storeapp.api.domain.StoreApp
import ru.vk.store.feature.storeapp.install.availability.api.presentation.UnknownSourcesDestination
import ru.vk.store.feature.storeapp.install.availability.impl.domain.GetInstallAvailabilityUseCaseImpl
import ru.vk.store.lib.primitive.common.Url

// Unknown-sources dialog: an install asks the availability use case first; without any
// install allowance nothing is queued and the user is sent to the unknown-sources screen, with one
// an installable app is queued.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class InstallActionDelegateTest {

    /**
     * This is the DeeplinkRouter's dispatcher. The Provider throws if it is ever asked for a
     * value. The activity is a fully set-up Robolectric Activity, and the empty NavStateHolder
     * gives navigation a back stack the test can read.
     */
    private val controller = DeeplinkRouter(DefaultLists(), ColorInterpolator, Provider { error("not used") }).dispatcher.apply {
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        stackState = NavStateHolder(mutableStateListOf())
    }

    /**
     * Package names passed to enqueue, in call order. It stays empty when the delegate refuses an
     * install.
     */
    private val queued = mutableListOf<String>()

    private fun app(packageName: String) = StoreApp(
        appId = 1, packageName = packageName, name = packageName, shortDescription = "", iconUrl = Url(""),
        banner = null, appType = AppType.MAIN, cost = AppCost.Free, version = AppAvailability.Released(1), fileSize = 0,
    )

    /**
     * Only the allowance set varies between delegates. The provider returns it unchanged from get.
     */
    private fun delegate(allowance: Set<InstallAllowanceType>): InstallActionDelegate {
        val store = object : InstallStore {
            // This fake throws if called, so a test fails at once if the install path starts
            // observing installs.
            override fun observeInstalls(packageNames: List<String>): Flow<Map<String, StoreApp>> = error("not read")
            override suspend fun getInstallState(packageName: String) = app(packageName)
            override fun recordInstallEvent(packageName: String, transform: (StoreApp) -> StoreApp) = Unit
            override suspend fun isInstalledCheck(packageName: String) = app(packageName)
            override suspend fun removeInstalls(packageNames: List<String>, ignoreErrors: Boolean) = emptyList<StoreApp>()
        }
        // Self-description of the store app, handed to the availability use case together with the
        // config, the store and the allowance provider.
        val self = object : RuStoreInfoProvider {
            override fun getPackageName() = "store"
            override fun getAppName() = "Store"
            override fun getVersionCode() = 1L
        }
        val availability = GetInstallAvailabilityUseCaseImpl(
            InstallConfig(), store, object : InstallAllowanceTypesProvider { override suspend fun get() = allowance }, self,
        )
        // Records only the package name of each enqueued app and ignores the analytics and
        // APK-source arguments.
        val install = object : InstallAppUseCase {
            override fun enqueue(
                app: StoreApp, installedApp: InstalledApp?, screenPointAnalytics: ScreenPoint?,
                analyticsParamsRequest: Map<String, String>?, apkSourceRequest: ApkSource,
            ) { queued += app.packageName }
        }
        val installed = object : InstalledAppsSource {
            override fun get(): SharedFlow<List<InstalledApp>> = error("not read")
            // Every package is reported as not installed.
            override suspend fun getInstalledApp(packageName: String): InstalledApp? = null
            override suspend fun getInstalledApps() = emptyMap<String, InstalledApp>()
        }
        return InstallActionDelegate(availability, install, installed, controller)
    }

    /**
     * Each request carries a "details" screen point, no extra analytics params and ApkSource.High.
     */
    private fun request(packageName: String) = InstallRequest(app(packageName), ScreenPoint("details", "", ""), emptyMap(), ApkSource.High)

    @Test
    fun withoutAnInstallAllowanceTheUserIsSentToUnknownSources() = runBlocking {
        // With no allowance at all, a single install is attempted.
        val state = delegate(emptySet()).install(request("app"))

        assertEquals(InstallState.InstallRequestsNotAllowed, state)
        assertEquals(emptyList<String>(), queued)
        // The refusal is not only returned as a state. It also pushes UnknownSourcesDestination
        // onto the dispatcher's back stack.
        assertEquals(UnknownSourcesDestination, controller.stackState!!.backStack.last().navKey)
    }

    @Test
    fun withAnAllowanceEveryRequestedAppIsQueued() = runBlocking {
        // With USER_REQUEST allowed, two requests go through installAll together.
        val state = delegate(setOf(InstallAllowanceType.USER_REQUEST)).installAll(listOf(request("a"), request("b")))

        assertEquals(InstallState.Started, state)
        // Both apps are queued in request order, one enqueue call each.
        assertEquals(listOf("a", "b"), queued)
    }
}
