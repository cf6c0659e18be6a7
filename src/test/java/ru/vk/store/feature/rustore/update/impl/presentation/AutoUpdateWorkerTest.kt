/*
 * Runs AutoUpdateWorker.doWork directly, with no WorkManager involved. Connectivity, package
 * manager and lifecycle are shadowed by Robolectric, and the version source, clock and analytics
 * are stubs. Each run records what doWork returned, which update types reached the install
 * callback and the data of each request event. The run helper builds every collaborator fresh and
 * sets the shadowed network and install permission again on each call. The three scenarios
 * therefore differ only in transport, foreground state and local hour.
 */
package ru.vk.store.feature.rustore.update.impl.presentation

import android.app.Application
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.work.ListenableWorker
import analytics.events.AnalyticsReporter
import app.device.info.DeviceInfoProvider
import app.device.info.LauncherIdentifier
import app.install.allowance.InstallAllowanceTypesProviderImpl
import app.install.allowance.RemoteConfig
import app.installer.api.FakeInstallerApi
import app.lifecycle2.AppLifecycleObserver
import app.network.info.NetworkInfoProvider
import app.rustore.update3.SilentUpdateRuStoreInteractor
import app.rustore.update3.SilentUpdateTypeResolver
import app.session2.NonceRepository
import app.time.AppClock
import auth.AuthRepository
import coroutines.CoroutineDispatchers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toInstant
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities
import ru.vk.store.feature.rustore.info.api.domain.RuStoreInfoProvider
import ru.vk.store.feature.rustore.update.api.domain.UpdateType
import ru.vk.store.feature.rustore.update.impl.domain.RuStoreUpdateRemoteConfig
import rustore.update.process.UpdateAnalyticsHolder
import update.RuStoreUpdateInfo
import update.UpdateRepository
import work.directWorkerParameters

// The daily silent self-update runs only while the app is in the background and the device is
// off cellular; in the foreground it is retried outside the allowed night hours.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AutoUpdateWorkerTest {

    /**
     * Fixed store identity with version code 100. The background run's event reports this as
     * current_rustore_version "100".
     */
    private object Store : RuStoreInfoProvider {
        override fun getPackageName() = "ru.vk.store.tv"
        override fun getAppName() = "Store"
        override fun getVersionCode() = 100L
    }

    /**
     * Version source that only answers loadUpdateInfo. getStoreApp throws if the worker ever calls
     * it.
     */
    private object Versions : UpdateRepository {
        override fun getStoreApp() = throw UnsupportedOperationException()
        override val updateInfoFlow = emptyFlow<RuStoreUpdateInfo>()
        /**
         * Offers version 101 over the installed 100. The 5_000 argument surfaces in the event as
         * new_rustore_size "5000".
         */
        override suspend fun loadUpdateInfo() =
            Result.success(RuStoreUpdateInfo(0, 101, "1.0.1", "", 5_000, null, "ru.vk.store.tv", 101))
    }

    /**
     * The clock is frozen at half past the given hour in the default time zone. The worker's
     * local-hour check sees exactly that hour on any test machine.
     */
    private fun atLocalHour(hour: Int) = AppClock(object : Clock {
        override fun now() = Instant.fromEpochMilliseconds(
            LocalDateTime(2026, 3, 1, hour, 30).toInstant(TimeZone.currentSystemDefault()).toEpochMilliseconds(),
        )
    })

    /**
     * Outcome of one doWork call: its result, the update types passed to the install callback, and
     * the data of each request event in order.
     */
    private class Run(val result: ListenableWorker.Result, val updates: List<UpdateType>, val events: List<Map<String, String>>)

    /**
     * transport is one of the NetworkCapabilities.TRANSPORT_* constants. foreground decides
     * whether the lifecycle observer sees ON_START.
     */
    private fun run(transport: Int, foreground: Boolean, hour: Int): Run {
        val app = RuntimeEnvironment.getApplication()
        // Lets the app request package installs, so the allowance provider can offer a silent
        // install type to the resolver.
        shadowOf(app.packageManager).setCanRequestPackageInstalls(true)
        val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addTransportType(transport)
        // The active network gets capabilities with only the chosen transport. The networkType
        // field and the cellular check are read from these.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
        val deviceInfo = DeviceInfoProvider(app, LauncherIdentifier(app))
        val remoteConfig = RuStoreUpdateRemoteConfig(FakeInstallerApi())
        val allowances = InstallAllowanceTypesProviderImpl(
            app, app.packageManager, object : RemoteConfig {
                override suspend fun isSamsungIasEnabled() = false
            }, deviceInfo, NonceRepository(app.packageManager),
        )
        val updates = mutableListOf<UpdateType>()
        val events = mutableListOf<Map<String, String>>()
        val analytics = object : AnalyticsReporter {
            override fun reportEvent(event: String, data: Map<String, String>) {
                // Only request events are kept. Every other event the worker reports is dropped,
                // so an empty list means no request was reported.
                if (event == "ruStoreUpdate.request") events += data
            }
            override fun reportEventWithParams(event: String, params: Map<String, String>) = reportEvent(event, params)
        }
        val lifecycle = AppLifecycleObserver()
        // ON_START marks the app as foreground. The owner's lifecycle throws, so the observer must
        // not read it.
        if (foreground) lifecycle.onStateChanged(object : LifecycleOwner {
            override val lifecycle get() = throw UnsupportedOperationException()
        }, Lifecycle.Event.ON_START)
        val params = directWorkerParameters()
        // The interactor's install callback only records the update type it was given, so no real
        // install happens. The unconfined dispatcher keeps network lookups on the runBlocking
        // thread.
        val worker = AutoUpdateWorker(
            app, params,
            SilentUpdateRuStoreInteractor(Versions, Store) { _, type -> updates += type },
            SilentUpdateTypeResolver(allowances, remoteConfig, deviceInfo),
            lifecycle,
            UpdateAnalyticsHolder(analytics),
            NetworkInfoProvider(app, CoroutineDispatchers(io = Dispatchers.Unconfined), deviceInfo),
            object : AuthRepository {},
            Store,
            atLocalHour(hour),
        )
        // doWork runs to completion on the calling thread. Its result and both lists are captured
        // together.
        return Run(runBlocking { worker.doWork() }, updates, events)
    }

    @Test
    fun updatesOnlyInTheBackgroundOffCellularAndRetriesByDayInTheForeground() {
        // Background on Wi-Fi at 14:30: the worker succeeds, starts ANDROID_12_AUTO and reports
        // exactly one request event, whose fields follow.
        val background = run(NetworkCapabilities.TRANSPORT_WIFI, foreground = false, hour = 14)
        assertEquals(ListenableWorker.Result.success(), background.result)
        assertEquals(listOf(UpdateType.ANDROID_12_AUTO), background.updates)
        // single() also asserts that exactly one request event was reported.
        assertEquals("last_version", background.events.single()["update_status"])
        assertEquals("on_allowed_silent_updates", background.events.single()["update_type"])
        assertEquals("100", background.events.single()["current_rustore_version"])
        assertEquals("5000", background.events.single()["new_rustore_size"])
        assertEquals("WIFI", background.events.single()["networkType"])

        // Background on cellular at 03:30: the result is still success, but no update starts. The
        // night hour does not lift the cellular block.
        val cellularAtNight = run(NetworkCapabilities.TRANSPORT_CELLULAR, foreground = false, hour = 3)
        assertEquals(ListenableWorker.Result.success(), cellularAtNight.result)
        assertEquals(emptyList<UpdateType>(), cellularAtNight.updates)

        // Foreground on Wi-Fi at 14:30 gives retry with no update and no event. The worker stops
        // before it reports the request.
        val foregroundByDay = run(NetworkCapabilities.TRANSPORT_WIFI, foreground = true, hour = 14)
        assertEquals(ListenableWorker.Result.retry(), foregroundByDay.result)
        assertEquals(emptyList<UpdateType>(), foregroundByDay.updates)
        assertEquals(emptyList<Map<String, String>>(), foregroundByDay.events)
    }
}
