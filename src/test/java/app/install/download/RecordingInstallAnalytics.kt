/*
 * Test helpers shared by the download tests: an installed-apps source that knows no apps, and a
 * factory for InstallingAnalyticsEventsSender whose reporter appends each event to a list the
 * caller owns. The sender is built over real device, mobile-services and installer helpers on the
 * given Context. It uses the empty apps object for both of its installed-app dependencies and a
 * repository with no ignored updates. Tests then compare the recorded event names, in call order,
 * with what each path should report.
 */
package app.install.download

import analytics.events.AnalyticsReporter
import android.content.Context
import app.analytics2.InstallingAnalyticsEventsSender
import app.device.info.DeviceInfoProvider
import app.device.info.LauncherIdentifier
import app.install.data2.InstallFilesDataSource
import app.install.data2.InstallFilesStore
import app.install.paths.ApkPaths
import app.install.paths.InstallSourceInfo
import app.install.paths.InstalledApp
import app.install.paths.InstalledAppRepository
import app.install.paths.InstalledAppsSource
import app.install6.InstallIntentFactory
import app.installer.InstallFileUriProvider
import app.installer.InstallerEnvironment
import app.installer.api.FakeInstallerApi
import coroutines.CoroutineDispatchers
import delta.patch.ZstdPatcher
import ignoredupdates.IgnoredAppUpdatesRepository
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.emptyFlow
import mobileservices.MobileServicesProvider
import ru.vk.store.lib.mobileservicesdetector.MobileServicesDetectorRemoteConfig

/** No app is installed: no version, no APK paths, no install source. */
object NoInstalledApps : InstalledAppsSource, InstalledAppRepository {
    /**
     * A new shared flow on every call, with no replay and nothing emitted, so a collector only
     * waits.
     */
    override fun get() = MutableSharedFlow<List<InstalledApp>>()
    override suspend fun getInstalledApp(packageName: String): InstalledApp? = null
    override suspend fun getInstalledApps(): Map<String, InstalledApp> = emptyMap()
    override fun getApkPaths(packageName: String): ApkPaths? = null
    override fun getInstallSourceInfo(packageName: String?): InstallSourceInfo? = null
    override suspend fun getInstallSourceInfoMap(packageNames: Collection<String>) = emptyMap<String, InstallSourceInfo?>()
    /**
     * No profiles for any package either.
     */
    override fun readProfiles(packageName: String): List<ByteArray>? = null
}

/** The install analytics sender over a reporter that records each event name and its params. */
fun recordingInstallAnalytics(app: Context, events: MutableList<Pair<String, Map<String, String>>>): InstallingAnalyticsEventsSender {
    // Both report methods append to the same list, so the caller sees one ordered record no matter
    // which method the sender uses.
    val reporter = object : AnalyticsReporter {
        override fun reportEvent(event: String, data: Map<String, String>) {
            events += event to data
        }

        override fun reportEventWithParams(event: String, params: Map<String, String>) {
            events += event to params
        }
    }
    // No package is in the ignored-updates list; the name flow completes without emitting any set.
    val noIgnoredUpdates = object : IgnoredAppUpdatesRepository {
        override val ignoredAppPackageNames = emptyFlow<Set<String>>()
        override suspend fun isInIgnoredUpdateList(packageName: String?) = false
    }
    // NoInstalledApps implements both interfaces and is passed for each of them.
    return InstallingAnalyticsEventsSender(
        reporter,
        DeviceInfoProvider(app, LauncherIdentifier(app)),
        MobileServicesProvider(MobileServicesDetectorRemoteConfig(FakeInstallerApi()), app),
        InstallerEnvironment(app, InstallIntentFactory(InstallFileUriProvider(app))),
        NoInstalledApps,
        NoInstalledApps,
        noIgnoredUpdates,
        InstallFilesStore(InstallFilesDataSource(app, ZstdPatcher(CoroutineDispatchers()))),
    )
}
