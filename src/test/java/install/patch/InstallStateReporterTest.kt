package install.patch

import analytics.events.AnalyticsReporter
import android.app.Application
import app.analytics2.InstallingAnalyticsEventsSender
import app.device.info.DeviceInfoProvider
import app.device.info.LauncherIdentifier
import app.install.data2.InstallFilesDataSource
import app.install.data2.InstallFilesStore
import app.install.error.ApkSource
import app.install.paths.ApkPaths
import app.install.paths.InstallSourceInfo
import app.install.paths.InstalledApp
import app.install.paths.InstalledAppRepository
import app.install.paths.InstalledAppsSource
import app.install3.AnalyticsData
import app.install6.InstallIntentFactory
import app.installer.InstallFileUriProvider
import app.installer.InstallerEnvironment
import app.installer.api.FakeInstallerApi
import coroutines.CoroutineDispatchers
import delta.patch.ZstdPatcher
import ignoredupdates.IgnoredAppUpdatesRepository
import kotlin.time.Clock
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.emptyFlow
import mobileservices.MobileServicesProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ru.vk.store.feature.storeapp.install.impl.domain.InstallState
import ru.vk.store.lib.installer.FileType
import ru.vk.store.lib.installer.model.InstallerType
import ru.vk.store.lib.mobileservicesdetector.MobileServicesDetectorRemoteConfig

// Job 55 (install pipeline, status tracking): an installer's success report moves an installing app
// to Success, keeping its app, version and analytics data, and sends the "installed" event once; a
// repeated report on the Success sends nothing.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class InstallStateReporterTest {

    private val events = mutableListOf<Pair<String, Map<String, String>>>()

    private val reporter: InstallStateReporter
        get() {
            val app = RuntimeEnvironment.getApplication()
            val analytics = object : AnalyticsReporter {
                override fun reportEvent(event: String, data: Map<String, String>) {
                    events += event to data
                }

                override fun reportEventWithParams(event: String, params: Map<String, String>) {
                    events += event to params
                }
            }
            val noInstalledApps = object : InstalledAppsSource {
                override fun get() = MutableSharedFlow<List<InstalledApp>>()
                override suspend fun getInstalledApp(packageName: String): InstalledApp? = null
                override suspend fun getInstalledApps(): Map<String, InstalledApp> = emptyMap()
            }
            val noInstallSources = object : InstalledAppRepository {
                override fun getApkPaths(packageName: String): ApkPaths? = null
                override fun getInstallSourceInfo(packageName: String?): InstallSourceInfo? = null
                override suspend fun getInstallSourceInfoMap(packageNames: Collection<String>) = emptyMap<String, InstallSourceInfo?>()
                override fun readProfiles(packageName: String): List<ByteArray>? = null
            }
            val noIgnoredUpdates = object : IgnoredAppUpdatesRepository {
                override val ignoredAppPackageNames = emptyFlow<Set<String>>()
                override suspend fun isInIgnoredUpdateList(packageName: String?) = false
            }
            return InstallStateReporter(
                InstallingAnalyticsEventsSender(
                    analytics,
                    DeviceInfoProvider(app, LauncherIdentifier(app)),
                    MobileServicesProvider(MobileServicesDetectorRemoteConfig(FakeInstallerApi()), app),
                    InstallerEnvironment(app, InstallIntentFactory(InstallFileUriProvider(app))),
                    noInstalledApps,
                    noInstallSources,
                    noIgnoredUpdates,
                    InstallFilesStore(InstallFilesDataSource(app, ZstdPatcher(CoroutineDispatchers()))),
                ),
            )
        }

    @Test
    fun installerSuccessMovesTheAppToSuccessAndSendsTheInstalledEventOnce() {
        val analyticsData = AnalyticsData("tx-1", emptyMap(), firstInstall = true)
        val installing = InstallState.Installing(
            appId = 42,
            appName = "Example",
            installerType = InstallerType.SESSION,
            versionCode = 7,
            startDate = Clock.System.now(),
            attempt = 1,
            fileTypes = setOf(FileType.APK),
            priority = ApkSource.Default,
            analyticsData = analyticsData,
            installId = "install-1",
        )
        val reporter = reporter

        val success = reporter.reportState("com.example", InstallerType.SESSION, installing)!!

        assertEquals(InstallState.Success(42, "Example", analyticsData, ApkSource.Default, 7, success.createDate), success)
        assertEquals(listOf("appInstall.installed"), events.map { it.first })
        assertEquals("com.example", events.single().second["app_id"])
        assertEquals("tx-1", events.single().second["transaction_id"])

        assertNull(reporter.reportState("com.example", InstallerType.SESSION, success))
        assertEquals(1, events.size)
    }
}
