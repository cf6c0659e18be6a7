/*
 * The test runs NotInstalledAppsFilter through a SwitchableFlow whose source is a state flow of
 * installed apps, and takes the first list it emits. A fake PageFetcher serves the head of a
 * 60-name showcase and records each page size it is asked for. The store fakes turn any package
 * name into a free StoreApp, so every fetched name can become a result. The page-size log is
 * shared by both cases in the test, so it is cleared between them.
 */
package feature.recommendation

import app.install.paths.InstalledApp
import app.install.paths.InstalledAppsSource
import app.install.paths.VersionName
import app.install.store.InstallStore
import app.rustore.update3.SwitchableFlow
import app.storeapp.AppAvailability
import app.storeapp.AppCost
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import net.eldatra.PageFetcher
import org.junit.Assert.assertEquals
import android.app.Application
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.vk.store.feature.installedapp.api.domain.InstalledAppStatus
import ru.vk.store.feature.storeapp.api.domain.AppType
import ru.vk.store.feature.storeapp.api.domain.StoreApp
import ru.vk.store.lib.primitive.common.Url
import ru.vk.store.util.paging.model.ContinuationPage

// The recommended apps that go to the TV launcher channel are showcase apps not installed on
// the device; when installed ones thin out the first page, a bigger page is asked for.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NotInstalledAppsCollectorTest {

    /**
     * There are 60 names, "app1" to "app60", so a larger second page can still be filled. The
     * fetcher reports showcase.size as the total.
     */
    private val showcase = (1..60).map { "app$it" }
    /**
     * Holds the itemCount of every fetch, in call order. It is the only way the test can tell that
     * a second, larger page was requested.
     */
    private val pageSizes = mutableListOf<Int>()

    private val filter = NotInstalledAppsFilter(
        object : PageFetcher {
            override suspend fun fetch(url: String?, itemCount: Int): ContinuationPage<String> {
                pageSizes += itemCount
                // Every call returns the first itemCount names. A larger retry therefore repeats
                // the earlier page and then adds the names that follow it.
                return ContinuationPage(showcase.take(itemCount), null, showcase.size)
            }
        },
        object : InstalledAppsSource {
            // This flow never emits and getInstalledApps is empty. The installed list therefore
            // reaches the filter only through the state flow built in recommended.
            override fun get() = MutableSharedFlow<List<InstalledApp>>()
            override suspend fun getInstalledApp(packageName: String) = null
            override suspend fun getInstalledApps() = emptyMap<String, InstalledApp>()
        },
        object : InstallStore {
            override fun observeInstalls(packageNames: List<String>) = emptyFlow<Map<String, StoreApp>>()
            override suspend fun getInstallState(packageName: String) = app(packageName)
            override fun recordInstallEvent(packageName: String, transform: (StoreApp) -> StoreApp) = Unit
            override suspend fun isInstalledCheck(packageName: String) = app(packageName)
            override suspend fun removeInstalls(packageNames: List<String>, ignoreErrors: Boolean) = packageNames.map(::app)
        },
    )

    /**
     * Builds a minimal, free, released app whose name is its package name. It is enough for the
     * results to be compared by package name.
     */
    private fun app(packageName: String) = StoreApp(
        0, packageName, packageName, "", Url(""), null,
        appType = AppType.MAIN, cost = AppCost.Free, version = AppAvailability.Released(1), fileSize = 0,
    )

    private fun installed(vararg packageNames: String) = packageNames.map {
        InstalledApp(it, 1, VersionName("1"), null, false, InstalledAppStatus.Active)
    }

    /**
     * Wraps the given installed list in a MutableStateFlow and waits for the first list the
     * switchable flow emits. That list is cast to StoreApp and reduced to package names.
     */
    private fun recommended(installed: List<InstalledApp>): List<String> = runBlocking {
        @Suppress("UNCHECKED_CAST")
        val apps = SwitchableFlow(MutableStateFlow(installed), filter, 1).first() as List<StoreApp>
        apps.map { it.packageName }
    }

    @Test
    fun installedAppsAreLeftOutAndAThinnedPageIsFetchedAgainLarger() {
        // "other.app" is not in the showcase. The first page of 20 therefore loses nothing and is
        // returned whole, after a single fetch.
        assertEquals(showcase.take(20), recommended(installed("other.app")))
        assertEquals(listOf(20), pageSizes)

        pageSizes.clear()
        // Here app1 to app5 are installed, so the first page of 20 keeps only 15 apps.
        val result = recommended(installed("app1", "app2", "app3", "app4", "app5"))
        // The second request asks for 25, which is five more than the first and matches the five
        // installed apps that were dropped.
        assertEquals(listOf(20, 25), pageSizes)
        // From the 25 names, app1 to app5 are removed, which leaves app6 to app25: exactly 20
        // apps, or subList(5, 25).
        assertEquals(showcase.subList(5, 25), result)
    }
}
