/*
 * Drives SearchViewModel through popular apps, paging, a typed query, an empty result and a failed
 * search, checking both screen state and analytics events. Search uses a real SearchSource built
 * by ApiServiceProvider against a started StoreBackend. Popular apps come from a PageFetcher keyed
 * by continuation. Search answers arrive on other threads, so await alternates running the
 * Robolectric main looper with short sleeps until the state matches. type advances the looper
 * clock so that the delay before a typed query is searched has passed.
 */
package search.tv.presentation

import analytics.events.AnalyticsStateManager
import analytics.events.EventSender
import android.app.Application
import android.os.Looper
import androidx.compose.ui.text.input.TextFieldValue
import api.serialization.JsonConverterFactories
import app.auth2.SecretStore
import app.download3.DownloadStatus
import app.download3.StatusedApp
import app.installer.api.FakeInstallerApi
import app.json.config.TokenProvider
import app.navigation.ColorInterpolator
import app.navigation2.DeeplinkRouter
import app.navigation4.DefaultLists
import app.rustore.api.ApiServiceProvider
import app.rustore.api.SearchTvFeature
import app.search.SearchSource
import app.util.SecretProvider
import app.storeapp.AppAvailability
import app.storeapp.AppCost
import java.io.IOException
import java.lang.reflect.Proxy
import java.time.Duration
import javax.inject.Provider
import kotlinx.coroutines.flow.flowOf
import net.eldatra.PageFetcher
import network.ResponseProvider
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.vk.store.feature.storeapp.api.domain.AppType
import ru.vk.store.feature.storeapp.api.domain.StoreApp
import ru.vk.store.feature.storeapp.search.tv.impl.domain.StoreAppSearchTvRemoteConfig
import ru.vk.store.lib.primitive.common.Url
import ru.vk.store.util.paging.model.ContinuationPage
import ru.vk.store.util.paging.model.PageLoadState
import search.tv.presentation.SearchState.LoadedState
import storeapp.status.domain.GetStatusedAppFlowUseCase
import storebackend.StoreBackend

// The TV search shows popular apps, searches a typed query on the backend (here the
// stand-in, reached through the base-URL setting) once the text settles, pages, and falls back to
// the popular apps when nothing is found.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SearchViewModelTest {

    /**
     * Started for each test instance and stopped after each test; pointHostsHere runs before any
     * search client is built.
     */
    private val backend = StoreBackend().start().also { it.pointHostsHere() }
    /**
     * Each analytics event name with its data, in send order.
     */
    private val events = mutableListOf<Pair<String, Map<String, String>>>()
    /**
     * Popular pages by continuation. The first page (key null) holds p1 and p2 and continues at
     * "2". That page holds p2 and p3 and ends, so the repeated p2 shows whether appending drops
     * duplicates.
     */
    private var popular = mapOf<String?, ContinuationPage<String>>(
        null to ContinuationPage(listOf("p1", "p2"), "2", 3),
        "2" to ContinuationPage(listOf("p2", "p3"), null, 3),
    )

    @After
    fun stop() = backend.stop()

    /**
     * Builds the real search client through SearchTvFeature. The cast requires the provided
     * service to implement SearchSource.
     */
    private fun backendSearch(): SearchSource {
        val client = object : ResponseProvider {
            override fun execute(interceptor: Interceptor) = get()
            override fun get() = OkHttpClient()
        }
        val feature = SearchTvFeature(JsonConverterFactories.Companion, SecretStore(SecretProvider()), client, TokenProvider())
        return ApiServiceProvider(feature).get() as SearchSource
    }

    /**
     * search defaults to the backend client; the failure test passes a wrapper around it instead.
     */
    private fun viewModel(search: SearchSource = backendSearch()) = SearchViewModel(
        SearchScreenNavigation(DeeplinkRouter(DefaultLists(), ColorInterpolator, Provider { error("not used") }).dispatcher),
        object : GetStatusedAppFlowUseCase {
            // Every package maps to an Idle download status, so no download state affects the
            // lists.
            override fun invoke(packageNames: List<String>) = flowOf(packageNames.associateWith(::statused))
        },
        object : PageFetcher {
            // An unknown continuation throws, so a request for a page beyond the last one shows up
            // as an error.
            override suspend fun fetch(url: String?, itemCount: Int) = popular[url] ?: error("no page")
        },
        search,
        RuntimeEnvironment.getApplication(),
        StoreAppSearchTvRemoteConfig(FakeInstallerApi()),
        SearchAnalytics(
            object : EventSender {
                override fun sendEvent(event: String, data: Map<String, String>) {
                    events += event to data
                }
            },
            Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AnalyticsStateManager::class.java)) { _, _, _ -> null } as AnalyticsStateManager,
        ),
    )

    /** Runs the main looper until [done] holds (network answers arrive on other threads). */
    private fun <T> await(viewModel: SearchViewModel, done: (SearchScreenState) -> T?): T {
        // Up to 500 rounds of about 10 ms each, roughly five seconds, before failing with the last
        // state seen.
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            // A non-null result from done ends the wait and is returned, so done both tests the
            // state and extracts the part to check.
            done(viewModel.state.value)?.let { return it }
            Thread.sleep(10)
        }
        error("state never came: ${viewModel.state.value}")
    }

    private fun type(viewModel: SearchViewModel, text: String) {
        viewModel.onQueryChanged(TextFieldValue(text))
        // Advancing the looper clock by 2 seconds lets delayed work for the new text run without
        // real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
    }

    @Test
    fun popularAppsPageThenATypedQueryIsSearchedOnTheBackend() {
        val viewModel = viewModel()
        // No call is needed: the view model loads the first popular page on its own.
        val first = await(viewModel) { it.apps as? LoadedState.PopularState }
        assertEquals(listOf("p1", "p2"), first.apps.map { it.storeApp.packageName })

        viewModel.loadNextPage()
        // pageRevision 2 marks the state after the second page, in which p2 appears once although
        // both pages hold it.
        val next = await(viewModel) { (it.apps as? LoadedState.PopularState)?.takeIf { p -> p.pageRevision == 2 } }
        assertEquals(listOf("p1", "p2", "p3"), next.apps.map { it.storeApp.packageName })
        assertEquals(PageLoadState.IDLE, next.pageLoadState)

        type(viewModel, "ch")
        val found = await(viewModel) { it.apps as? LoadedState.SearchResults }
        // Names that start with the query come first.
        assertEquals(listOf("com.example.tv.chess", "com.example.tv.kitchen"), found.apps.map { it.storeApp.packageName })
        // single fails unless the results-shown event was sent exactly once.
        val shown = events.single { it.first == "search.searchResults.show" }.second
        assertEquals("com.example.tv.chess,com.example.tv.kitchen", shown["list"])
        // The query id sent to analytics is the one that the shown results carry.
        assertEquals(found.resultQueryId, shown["search_query_id"])
        assertEquals("manual", shown["action_type"])

        // Emptying the query shows the popular apps again.
        type(viewModel, "")
        await(viewModel) { it.apps as? LoadedState.PopularState }
    }

    @Test
    fun nothingFoundShowsPopularAppsAndAFailedSearchCanBeRetried() {
        val backendSearch = backendSearch()
        var offline = false
        // Wraps the backend search so that setting offline makes every call throw IOException.
        val viewModel = viewModel(object : SearchSource {
            override suspend fun search(query: String, continuation: String?, searchQueryId: String) =
                if (offline) throw IOException("offline") else backendSearch.search(query, continuation, searchQueryId)
        })
        type(viewModel, "no such app")
        // A query with no results sets emptySearchResult and shows the first popular page.
        val popularShown = await(viewModel) { state -> state.takeIf { it.emptySearchResult && it.apps is LoadedState.PopularState } }
        assertEquals(listOf("p1", "p2"), (popularShown.apps as LoadedState.PopularState).apps.map { it.storeApp.packageName })
        assertEquals("true", events.single { it.first == "search.searchResults.show" }.second["empty_result"])

        offline = true
        // While offline, the state falls back to the query state for radio and an error event is
        // sent.
        viewModel.search("radio")
        assertEquals(SearchState.QueryState.SearchQuery("radio"), await(viewModel) { it.apps as? SearchState.QueryState })
        assertTrue(events.any { it.first == "search.error" })

        // The error screen's retry searches the failed query again.
        offline = false
        viewModel.search("radio")
        val found = await(viewModel) { it.apps as? LoadedState.SearchResults }
        assertEquals(listOf("com.example.tv.radio"), found.apps.map { it.storeApp.packageName })
        // A successful search clears the emptySearchResult left by the earlier empty query.
        assertEquals(false, viewModel.state.value.emptySearchResult)
    }

    private fun statused(packageName: String) = StatusedApp(
        StoreApp(
            appId = 1, packageName = packageName, name = packageName, shortDescription = "", iconUrl = Url(""),
            banner = null, appType = AppType.MAIN, cost = AppCost.Free, version = AppAvailability.Released(1), fileSize = 0,
        ),
        DownloadStatus.Idle, null, false,
    )
}
