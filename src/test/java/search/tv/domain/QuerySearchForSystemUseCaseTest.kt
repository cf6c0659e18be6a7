/*
 * Checks QuerySearchForSystemUseCase, which turns a query into store apps for the system search. A
 * non-empty query goes to the search source. An empty or null query, or one with no hits, takes
 * the page fetcher's showcase instead. Either list loses the packages that the installed-apps
 * source reports, and the rest are requested from the install store with ignoreErrors set. Each
 * fake records its calls in the lists below, so a test can check which path ran and with what
 * arguments.
 */
package search.tv.domain

import app.install.paths.InstalledApp
import app.install.paths.InstalledAppsSource
import app.install.paths.VersionName
import app.install.store.InstallStore
import app.search.SearchResult
import app.search.SearchSource
import app.storeapp.AppAvailability
import app.storeapp.AppCost
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.runBlocking
import net.eldatra.PageFetcher
import org.junit.Assert.assertEquals
import org.junit.Test
import ru.vk.store.feature.installedapp.api.domain.InstalledAppStatus
import ru.vk.store.feature.storeapp.api.domain.AppType
import ru.vk.store.feature.storeapp.api.domain.StoreApp
import ru.vk.store.lib.primitive.common.Url
import ru.vk.store.util.paging.model.ContinuationPage

// The apps that the system (global) search provider offers for a query.
class QuerySearchForSystemUseCaseTest {

    /**
     * Queries passed to search, in call order; shared by every use case built within one test.
     */
    private val searched = mutableListOf<String>()
    /**
     * itemCount of each showcase fetch. The second test shows it equals the page size passed to
     * invoke.
     */
    private val fetchedPageSizes = mutableListOf<Int>()
    /**
     * Each removeInstalls call, as the requested package names paired with the ignoreErrors flag.
     */
    private val requested = mutableListOf<Pair<List<String>, Boolean>>()

    /**
     * hits is what search returns, showcase is what fetch returns, and installed lists the
     * packages that count as installed.
     */
    private fun useCase(hits: List<String>, showcase: List<String>, installed: List<String>) =
        QuerySearchForSystemUseCase(
            searchRepository = object : SearchSource {
                override suspend fun search(query: String, continuation: String?, searchQueryId: String): SearchResult {
                    searched += query
                    return SearchResult(hits, null, "id")
                }
            },
            pageFetcher = object : PageFetcher {
                override suspend fun fetch(url: String?, itemCount: Int): ContinuationPage<String> {
                    fetchedPageSizes += itemCount
                    return ContinuationPage(showcase, null, showcase.size)
                }
            },
            storeAppRepository = object : InstallStore {
                override fun observeInstalls(packageNames: List<String>): Flow<Map<String, StoreApp>> = emptyFlow()
                override suspend fun getInstallState(packageName: String) = error("not used")
                override fun recordInstallEvent(packageName: String, transform: (StoreApp) -> StoreApp) = Unit
                override suspend fun isInstalledCheck(packageName: String) = error("not used")
                override suspend fun removeInstalls(packageNames: List<String>, ignoreErrors: Boolean): List<StoreApp> {
                    requested += packageNames to ignoreErrors
                    // Returns one StoreApp per requested name in the same order, so the result
                    // order follows the filtered list.
                    return packageNames.map(::app)
                }
            },
            androidInstallStatusSource = object : InstalledAppsSource {
                override fun get(): SharedFlow<List<InstalledApp>> = MutableSharedFlow()
                override suspend fun getInstalledApp(packageName: String) = null
                // Only getInstalledApps returns data; its keys are the package names to leave out.
                override suspend fun getInstalledApps() = installed.associateWith {
                    InstalledApp(it, 1, VersionName("1"), null, false, InstalledAppStatus.Active)
                }
            },
        )

    @Test
    fun `a query's hits are cut to the page size and installed apps are left out`() = runBlocking {
        // Four hits with page size 3 keep a, b and c. Then b is dropped as installed, leaving a
        // and c.
        val apps = useCase(hits = listOf("a", "b", "c", "d"), showcase = listOf("s"), installed = listOf("b"))
            .invoke("maps", pageSize = 3)

        assertEquals(listOf("maps"), searched)
        // The query had hits, so the showcase is never fetched.
        assertEquals(emptyList<Int>(), fetchedPageSizes)
        // "d" is beyond the page, "b" is installed; the store data is asked for leniently.
        assertEquals(listOf(listOf("a", "c") to true), requested)
        assertEquals(listOf("a", "c"), apps.map { it.packageName })
    }

    @Test
    fun `an empty query or a query without hits falls back to the showcase`() = runBlocking {
        val showcase = listOf("s1", "s2")
        // A null query and an empty one both skip search and return the showcase unchanged.
        assertEquals(showcase, useCase(emptyList(), showcase, emptyList()).invoke(null, 5).map { it.packageName })
        assertEquals(showcase, useCase(emptyList(), showcase, emptyList()).invoke("", 5).map { it.packageName })
        assertEquals(emptyList<String>(), searched)

        // A query without hits is searched first, then falls back to the showcase, and the
        // installed s1 is removed from it.
        assertEquals(listOf("s2"), useCase(emptyList(), showcase, listOf("s1")).invoke("nothing", 5).map { it.packageName })
        assertEquals(listOf("nothing"), searched)
        // Three showcase fetches, each asking for the page size 5.
        assertEquals(listOf(5, 5, 5), fetchedPageSizes)
    }

    private fun app(packageName: String) = StoreApp(
        appId = 1, packageName = packageName, name = packageName, shortDescription = "", iconUrl = Url(""),
        banner = null, appType = AppType.MAIN, cost = AppCost.Free, version = AppAvailability.Released(1), fileSize = 0,
    )
}
