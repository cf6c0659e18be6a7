package search.tv.presentation

import android.content.ComponentCallbacks
import android.content.Context
import android.content.Intent
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.download3.StatusedApp
import app.search.SearchSource
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import net.eldatra.PageFetcher
import ru.vk.store.feature.storeapp.search.tv.impl.domain.StoreAppSearchTvRemoteConfig
import ru.vk.store.feature.storeapp.search.tv.impl.presentation.InputType
import ru.vk.store.util.paging.model.PageLoadState
import search.tv.presentation.SearchState.LoadedState
import storeapp.status.domain.GetStatusedAppFlowUseCase
import kotlin.time.Duration.Companion.seconds

/**
 * The TV search screen's state: popular apps while the query is empty, else the query's results,
 * page by page, each app with its live download/install status. A typed query is searched once the
 * text has settled; an empty result shows the popular apps under a "nothing found" notice.
 */
@OptIn(FlowPreview::class)
class SearchViewModel(
    @JvmField val router: SearchScreenNavigation,
    @JvmField val suggestionRepository: GetStatusedAppFlowUseCase,
    @JvmField val popularRepository: PageFetcher,
    @JvmField val searchRepository: SearchSource,
    application: ComponentCallbacks,
    @JvmField val remoteConfig: StoreAppSearchTvRemoteConfig,
    @JvmField val analytics: SearchAnalytics,
) : ViewModel() {

    @JvmField
    internal val uiState = MutableStateFlow(
        SearchScreenState(
            searchBar = SearchBarState(
                TextFieldValue(),
                InputType.MANUAL,
                false,
                // Voice input is offered only when some activity handles RECOGNIZE_SPEECH.
                runCatching {
                    (application as Context).packageManager
                        .queryIntentActivities(Intent("android.speech.action.RECOGNIZE_SPEECH"), 0)
                        .isNotEmpty()
                }.getOrDefault(false),
            ),
        ),
    )

    internal val state: StateFlow<SearchScreenState> get() = uiState

    /** The query of the shown results, and the token of their next page (null: no more pages). */
    @JvmField
    var lastQuery: String? = null

    @JvmField
    var continuationToken: String? = null

    private var loadJob: Job? = null
    private var observeJob: Job? = null

    init {
        loadInitial(null)
        // The text is searched once it has not changed for 2 s; an emptied query shows the popular apps.
        uiState
            .map { it.searchBar.query.text }
            .distinctUntilChanged()
            .drop(1)
            .debounce(2.seconds)
            .onEach { text -> if (text.isBlank()) loadInitial(null) else search(text) }
            .launchIn(viewModelScope)
    }

    /** Loads the first page of popular apps. */
    fun loadInitial(query: String?) {
        cancelLoading()
        // The "nothing found" notice stays only over the popular apps shown for that query.
        uiState.update { it.copy(apps = SearchState.LoadingState, emptySearchResult = it.emptySearchResult && query != null) }
        loadJob = viewModelScope.launch {
            try {
                val page = popularRepository.fetch(null, PAGE_SIZE)
                lastQuery = query
                continuationToken = page.continuation
                appendElements(page.elements, { showPopularError() }) { apps, isFirst ->
                    uiState.update { state ->
                        val popular = state.apps
                        state.copy(
                            apps = when {
                                isFirst -> LoadedState.PopularState(apps, PageLoadState.IDLE, 1)
                                popular is LoadedState.PopularState -> popular.copy(apps = apps)
                                else -> popular
                            },
                        )
                    }
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                showPopularError()
            }
        }
    }

    /** Searches the query from its first page. */
    fun search(query: String) {
        cancelLoading()
        continuationToken = null
        uiState.update { it.copy(apps = SearchState.LoadingState, emptySearchResult = false) }
        loadJob = viewModelScope.launch {
            val result = try {
                searchRepository.search(query, null, "")
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                uiState.update { it.copy(apps = SearchState.QueryState.SearchQuery(query)) }
                analytics.sendSearchError()
                return@launch
            }
            if (result.apps.isEmpty()) {
                analytics.sendSearchResultsShown(query, emptyList(), uiState.value.searchBar.inputType, result.searchQueryId, true)
                uiState.update { it.copy(emptySearchResult = true) }
                loadInitial(query)
                return@launch
            }
            lastQuery = query
            continuationToken = result.continuation
            val shownPackages = LinkedHashSet<String>()
            appendElements(result.apps, { markSearchPageError() }) { apps, isFirst ->
                uiState.update { state ->
                    val results = state.apps
                    state.copy(
                        apps = when {
                            isFirst -> LoadedState.SearchResults(apps, PageLoadState.IDLE, result.searchQueryId, 1)
                            results is LoadedState.SearchResults -> results.copy(apps = apps)
                            else -> results
                        },
                    )
                }
                logShownResults(apps.filter { shownPackages.add(it.storeApp.packageName) }, result.searchQueryId, isFirst)
            }
        }
    }

    /** Asks for the next page of the shown list, unless one is loading or the last one is shown. */
    fun loadNextPage() {
        val apps = uiState.value.apps as? LoadedState ?: return
        if (apps.pageLoadState == PageLoadState.LOADING || loadJob?.isActive == true) return
        val token = continuationToken ?: return
        setPageLoadState(PageLoadState.LOADING)
        loadJob = viewModelScope.launch {
            when (apps) {
                is LoadedState.PopularState -> LoadNextPopularPageJob(this@SearchViewModel, token)()
                is LoadedState.SearchResults -> requestNextSearchResult(lastQuery ?: return@launch)
            }
        }
    }

    internal fun loadNextPopularPage(token: String?) {
        if (token == null) return
        loadJob = viewModelScope.launch { LoadNextPopularPageJob(this@SearchViewModel, token)() }
    }

    fun onQueryChanged(value: TextFieldValue) = onInputChanged(value, InputType.MANUAL)

    fun onInputChanged(value: TextFieldValue, inputType: InputType) {
        uiState.update { it.copy(searchBar = it.searchBar.copy(query = value, inputType = inputType)) }
    }

    /** The recognised speech becomes the query, as voice input. */
    fun onVoiceTextReceived(text: String) {
        onInputChanged(TextFieldValue(text), InputType.VOICE)
        setVoiceInputActive(false)
    }

    fun setVoiceInputActive(active: Boolean) {
        uiState.update { it.copy(searchBar = it.searchBar.copy(voiceSearchInProgress = active)) }
    }

    /** Empties the query; null when it was empty already. */
    fun clearQuery(): Unit? {
        if (uiState.value.searchBar.query.text.isEmpty()) return null
        onInputChanged(TextFieldValue(), InputType.MANUAL)
        return Unit
    }

    /**
     * Shows the apps of [packageNames] after those already shown, each with its live status:
     * [onLoaded] gets the whole list at every change (first = the first list for these names);
     * [onError] runs when the statuses fail.
     */
    internal fun appendElements(
        packageNames: List<String>,
        onError: () -> Unit,
        onLoaded: (List<StatusedApp>, Boolean) -> Unit,
    ) {
        val shown = (uiState.value.apps as? LoadedState)?.apps.orEmpty().map { it.storeApp.packageName }
        observeJob?.cancel()
        observeJob = viewModelScope.launch {
            observePackages((shown + packageNames).distinct(), onLoaded, onError)
        }
    }

    /** A next page's list: its first list ends the page load and counts a new page revision. */
    internal fun onNextPageLoaded(apps: List<StatusedApp>, isFirst: Boolean) {
        uiState.update { state ->
            val loaded = state.apps
            val revision = if (isFirst) 1 else 0
            val pageLoadState = if (isFirst) PageLoadState.IDLE else (loaded as? LoadedState)?.pageLoadState
            state.copy(
                apps = when (loaded) {
                    is LoadedState.PopularState -> loaded.copy(apps, pageLoadState!!, loaded.pageRevision + revision)
                    is LoadedState.SearchResults -> loaded.copy(apps, pageLoadState!!, loaded.resultQueryId, loaded.pageRevision + revision)
                    else -> loaded
                },
            )
        }
    }

    internal fun markSearchPageError() {
        uiState.update {
            val apps = it.apps
            it.copy(apps = if (apps is LoadedState.SearchResults) apps.copy(pageLoadState = PageLoadState.ERROR) else apps)
        }
    }

    internal fun logShownResults(apps: List<StatusedApp>, searchQueryId: String, isFirst: Boolean) {
        if (!isFirst && apps.isEmpty()) return
        analytics.sendSearchResultsShown(lastQuery.orEmpty(), apps, uiState.value.searchBar.inputType, searchQueryId, false)
    }

    private fun showPopularError() {
        uiState.update { it.copy(apps = SearchState.QueryState.PopularQuery) }
        analytics.sendSearchError()
    }

    private fun setPageLoadState(pageLoadState: PageLoadState) {
        uiState.update {
            it.copy(
                apps = when (val apps = it.apps) {
                    is LoadedState.PopularState -> apps.copy(pageLoadState = pageLoadState)
                    is LoadedState.SearchResults -> apps.copy(pageLoadState = pageLoadState)
                    else -> apps
                },
            )
        }
    }

    private fun cancelLoading() {
        loadJob?.cancel()
        observeJob?.cancel()
    }

    private companion object {
        const val PAGE_SIZE = 20
    }
}
