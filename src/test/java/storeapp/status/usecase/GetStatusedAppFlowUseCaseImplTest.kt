/*
 * Checks the per-package status map that GetStatusedAppFlowUseCaseImpl emits for seven store apps.
 * Each source the use case reads is an in-memory object: the store serves the apps map, installed
 * apps come from a state flow, install tasks are emitted once into InstallEventChannels and read
 * through InstallStateProvider, and uninstalls come from a one-shot flow. The use case is invoked
 * with every package name, and only its first emission is asserted, case by case.
 */
package storeapp.status.usecase

import app.download3.DownloadStatus
import app.install.data.InstallEventChannels
import app.install.data.InstallStateProvider
import app.install.error.ApkSource
import app.install.paths.InstalledApp
import app.install.paths.InstalledAppsSource
import app.install.paths.VersionName
import app.install.store.InstallStore
import app.install3.AnalyticsData
import app.installer.api.FakeInstallerApi
import app.storeapp.AppAvailability
import app.storeapp.AppCost
import app.uninstall.UninstallFlow
import coroutines.CoroutineDispatchers
import kotlin.time.Instant
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import mapping.SectionMapper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import ru.vk.store.feature.deviceuninstall.api.domain.UninstallStatus
import ru.vk.store.feature.installedapp.api.domain.InstalledAppStatus
import ru.vk.store.feature.storeapp.api.domain.AppType
import ru.vk.store.feature.storeapp.api.domain.StoreApp
import ru.vk.store.feature.storeapp.install.impl.domain.InstallState
import ru.vk.store.feature.storeapp.status.impl.domain.LanveVexRemoteConfig
import ru.vk.store.lib.installer.FileType
import ru.vk.store.lib.primitive.common.Url

// App details actions: each store app's button status comes from its install task, its
// uninstall and its installed version, in that priority; archived apps offer restore when the
// remote flag is on.
class GetStatusedAppFlowUseCaseImplTest {

    /**
     * appId is just the name's length, so "com.example.older" gives 17 and ids can repeat; every
     * assertion looks a status up by package name instead.
     */
    private fun app(packageName: String, version: AppAvailability) = StoreApp(
        appId = packageName.length.toLong(), packageName = packageName, name = packageName, shortDescription = "",
        iconUrl = Url("https://example.test/$packageName.png"), banner = null, appType = AppType.MAIN,
        cost = AppCost.Free, version = version, fileSize = 1000,
    )

    /**
     * The version name is derived from the code, so 5 gives "5.0"; only status separates an active
     * install from an archived one.
     */
    private fun installed(packageName: String, versionCode: Long, status: InstalledAppStatus) =
        InstalledApp(packageName, versionCode, VersionName("$versionCode.0"), firstInstallTime = null, system = false, status = status)

    /**
     * Tasks built here differ only in rapidFlow, so the queued and rapid packages isolate that
     * flag; versionCode 1 matches both packages' Released(1).
     */
    private fun pending(rapidFlow: Boolean) = InstallState.PendingDownload(
        appId = 1, appName = "Queued", currentFingerprints = emptyList(), onlyDownload = false, installOnForeground = false,
        universalApkRequired = false, universalApkReDownloading = false, sessionId = null, appLabel = null, rapidFlow = rapidFlow,
        priority = ApkSource.High, analyticsData = AnalyticsData("a-2", emptyMap(), firstInstall = true), versionCode = 1,
        ignoreInstallConstraints = false, bypassNetworkRestriction = false, preApprovalAccepted = false,
    )

    @Test
    fun statusFollowsTaskUninstallAndInstalledVersion() = runBlocking {
        // Keys are package names; the preorder app has no released version code to compare with an
        // install.
        val apps = listOf(
            app("com.example.older", AppAvailability.Released(7)),
            app("com.example.archived", AppAvailability.Released(3)),
            app("com.example.waiting", AppAvailability.Released(2)),
            app("com.example.removing", AppAvailability.Released(4)),
            app("com.example.preorder", AppAvailability.Preorder(ordered = true)),
            app("com.example.queued", AppAvailability.Released(1)),
            app("com.example.rapid", AppAvailability.Released(1)),
        ).associateBy { it.packageName }
        // A state flow serves both the shared flow that get() returns and the value that the two
        // lookups read; waiting, preorder, queued and rapid are absent, so they count as not
        // installed.
        val installedApps = MutableStateFlow(
            listOf(
                installed("com.example.older", 5, InstalledAppStatus.Active),
                installed("com.example.archived", 3, InstalledAppStatus.Archived),
                installed("com.example.removing", 4, InstalledAppStatus.Active),
            ),
        )
        val channels = InstallEventChannels()
        // The map is emitted before the use case exists and the result of tryEmit is unchecked, so
        // the expected statuses of waiting, queued and rapid depend on this map reaching
        // InstallStateProvider later.
        channels.channel.tryEmit(
            mapOf(
                "com.example.waiting" to InstallState.WaitingForConstraints(
                    analyticsData = AnalyticsData("a-1", emptyMap(), firstInstall = true), appId = 3, appName = "Waiting",
                    priority = ApkSource.High, versionCode = 2, fileTypes = setOf(FileType.APK),
                    createDate = Instant.parse("2026-03-01T10:15:30Z"), installOnForeground = false, rapidFlow = false,
                    ignoreInstallConstraints = false,
                ),
                "com.example.queued" to pending(rapidFlow = false),
                // A rapid-flow task waits for the user to continue it.
                "com.example.rapid" to pending(rapidFlow = true),
            ),
        )
        // Each constructor argument gets its own in-memory source, so every status below follows
        // from the data declared above.
        val useCase = GetStatusedAppFlowUseCaseImpl(
            storeAppRepository = object : InstallStore {
                // Filtering by the requested names means asking for all seven keys returns all
                // seven apps.
                override fun observeInstalls(packageNames: List<String>): Flow<Map<String, StoreApp>> =
                    flowOf(apps.filterKeys { it in packageNames })
                // getValue throws NoSuchElementException for a package missing from apps.
                override suspend fun getInstallState(packageName: String) = apps.getValue(packageName)
                override fun recordInstallEvent(packageName: String, transform: (StoreApp) -> StoreApp) = Unit
                override suspend fun isInstalledCheck(packageName: String) = apps.getValue(packageName)
                // Reports nothing removed; removeInstalls takes no part in the statuses asserted
                // here.
                override suspend fun removeInstalls(packageNames: List<String>, ignoreErrors: Boolean) = emptyList<StoreApp>()
            },
            installedAppRepository = object : InstalledAppsSource {
                // Handing out the same state flow means a new installedApps value would reach the
                // use case; this test never changes it.
                override fun get(): SharedFlow<List<InstalledApp>> = installedApps
                override suspend fun getInstalledApp(packageName: String) = installedApps.value.find { it.packageName == packageName }
                override suspend fun getInstalledApps() = installedApps.value.associateBy { it.packageName }
            },
            uninstallRepository = object : UninstallFlow {
                // One emission marks only "com.example.removing" as being uninstalled.
                override val statusFlow = flowOf(mapOf("com.example.removing" to UninstallStatus.Progress))
                override suspend fun uninstall(packageName: String, status: UninstallStatus) = Unit
            },
            progressProvider = InstallStateProvider(channels),
            dispatchers = CoroutineDispatchers(io = Dispatchers.Unconfined),
            extra = object : SectionMapper {
                // The mapper ignores its sections and emits nothing.
                override fun map(sections: List<Any?>) = flowOf<Any?>()
            },
            remoteConfig = LanveVexRemoteConfig(
                FakeInstallerApi("featureStoreAppStatusRestoreButtonForArchivedAndDisabledAppsEnabled" to true),
            ),
        )

        // first() cancels collection after the first map, so later emissions are never checked.
        val statuses = useCase(apps.keys.toList()).first()

        // Uninstalled packages still get an entry: one status per requested name.
        assertEquals(apps.keys, statuses.keys)
        // Installed at 5 while 7 is released, so the expected status is Verifying.
        assertEquals(DownloadStatus.Verifying, statuses.getValue("com.example.older").status)
        // Archived at the released version 3 gives Idle, with restore offered instead of an
        // update.
        assertEquals(DownloadStatus.Idle, statuses.getValue("com.example.archived").status)
        assertTrue(statuses.getValue("com.example.archived").restoreAvailable)
        assertFalse(statuses.getValue("com.example.older").restoreAvailable)
        // A task waiting for constraints shows Installing though the app is not installed.
        assertEquals(DownloadStatus.Installing, statuses.getValue("com.example.waiting").status)
        // Installed at the released version 4, but the running uninstall makes it Unavailable.
        assertEquals(DownloadStatus.Unavailable, statuses.getValue("com.example.removing").status)
        assertEquals(DownloadStatus.Preorder(ordered = true), statuses.getValue("com.example.preorder").status)
        // The same pending task yields PendingDownload(false) without rapid flow and Paused with
        // it.
        assertEquals(DownloadStatus.PendingDownload(false), statuses.getValue("com.example.queued").status)
        assertEquals(DownloadStatus.Paused, statuses.getValue("com.example.rapid").status)
    }
}
