package search.tv.presentation

import android.content.ComponentCallbacks
import android.content.Context
import android.content.Intent
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.viewModelScope
import app.download3.StatusedApp
import app.search.SearchSource
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import net.eldatra.PageFetcher
import ru.vk.store.feature.storeapp.search.tv.impl.domain.StoreAppSearchTvRemoteConfig
import ru.vk.store.feature.storeapp.search.tv.impl.presentation.InputType
import ru.vk.store.util.paging.model.PageLoadState
import ru.vk.store.util.viewmodel.BaseViewModel
import search.tv.presentation.SearchState.LoadedState
import storeapp.status.domain.GetStatusedAppFlowUseCase
import kotlin.time.Duration.Companion.seconds

/**
 * TV search screen: holds the query and the apps shown for it, and runs searches as the text settles.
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
) : BaseViewModel() {

    @JvmField
    internal val uiState = MutableStateFlow(SearchScreenState())

    /**
     * Read-only view; only this class writes uiState.
     */
    internal val state: StateFlow<SearchScreenState> = uiState.asStateFlow()

    /** The query of the shown list, and the token of its next page (null: no more pages). */
    @JvmField
    var lastQuery: String? = null

    @JvmField
    var continuationToken: String? = null

    private var searchJob: Job? = null

    private var observeJob: Job? = null

    init {
        // runCatching also covers a failed Context cast, so any failure hides speech input instead
        // of crashing init.
        uiState.update {
            it.copy(
                searchBar = it.searchBar.copy(
                    // Speech input is offered only when some activity handles RECOGNIZE_SPEECH
                    voiceSearchAvailable = runCatching {
                        (application as Context).packageManager
                            .queryIntentActivities(Intent("android.speech.action.RECOGNIZE_SPEECH"), 0)
                            .isNotEmpty()
                    }.getOrDefault(false),
                ),
            )
        }

        // One load with a null query runs at creation, before any input: the popular apps.
        loadInitial(null)

        // Focus and input-type updates do not change the text, so distinctUntilChanged drops them.
        // Keystrokes at 0, 0.5 and 1 s give one search at 3 s, for the last text. The initial text
        // is also searched, 2 s after start.
        uiState
            .map { it.searchBar.query.text }
            .distinctUntilChanged()
            .debounce(2.seconds)
            .onEach {
                // Each search cancels the one before; an emptied query shows the popular apps.
                if (it.isBlank()) loadInitial(null) else search(it)
            }
            .launchIn(viewModelScope)
    }

    /**
     * Each text change restarts the 2-second wait before searching.
     */
    fun onQueryChanged(newValue: TextFieldValue, inputType: InputType = InputType.MANUAL) {
        uiState.update {
            it.copy(searchBar = it.searchBar.copy(query = newValue, inputType = inputType))
        }
    }

    /** The recognised speech becomes the query, as voice input. */
    fun onVoiceTextReceived(text: String) {
        onQueryChanged(TextFieldValue(text), InputType.VOICE)
        setVoiceInputActive(false)
    }

    fun setVoiceInputActive(active: Boolean) {
        uiState.update { it.copy(searchBar = it.searchBar.copy(voiceSearchInProgress = active)) }
    }

    /** Empties the query; null when it was empty already. */
    fun clearQuery(): Unit? {
        if (uiState.value.searchBar.query.text.isEmpty()) return null
        onQueryChanged(TextFieldValue())
        return Unit
    }

    /** Loads the first page of popular apps; [query] is the search that found nothing, if any. */
    fun loadInitial(query: String?, searchQueryId: String = "") {
        cancelLoading()
        uiState.update { it.copy(apps = SearchState.LoadingState, emptySearchResult = query != null) }
        searchJob = viewModelScope.launch {
            try {
                val page = popularRepository.fetch(null, PAGE_SIZE)
                lastQuery = query
                continuationToken = page.continuation
                appendElements(page.elements, ::showPopularError, AppendAppsUpdate(this@SearchViewModel, query, searchQueryId))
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
        searchJob = viewModelScope.launch {
            val result = try {
                searchRepository.search(query, null, "")
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                ClearErrorAction(this@SearchViewModel, query).invoke()
                return@launch
            }
            if (result.apps.isEmpty()) {
                loadInitial(query, result.searchQueryId)
                return@launch
            }
            lastQuery = query
            continuationToken = result.continuation
            uiState.update { it.copy(apps = LoadedState.SearchResults(emptyList(), PageLoadState.LOADING, result.searchQueryId, 0)) }
            appendElements(result.apps, ::markSearchPageError, AppendSearchResults(this@SearchViewModel, result, mutableSetOf<String>()))
        }
    }

    /** Asks for the next page of the shown list, unless one is loading or the last one is shown. */
    fun loadNextPage() {
        val apps = uiState.value.apps as? LoadedState ?: return
        if (apps.pageLoadState == PageLoadState.LOADING || searchJob?.isActive == true) return
        val token = continuationToken ?: return
        uiState.update {
            it.copy(
                apps = when (apps) {
                    is LoadedState.PopularState -> apps.copy(pageLoadState = PageLoadState.LOADING)
                    is LoadedState.SearchResults -> apps.copy(pageLoadState = PageLoadState.LOADING)
                },
            )
        }
        searchJob = viewModelScope.launch {
            when (apps) {
                is LoadedState.PopularState -> LoadNextPopularPageJob(this@SearchViewModel, token)()
                is LoadedState.SearchResults -> requestNextSearchResult(lastQuery ?: return@launch)
            }
        }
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

    internal fun markSearchPageError() {
        uiState.update {
            val apps = it.apps
            it.copy(apps = if (apps is LoadedState.SearchResults) apps.copy(pageLoadState = PageLoadState.ERROR) else apps)
        }
    }

    fun logShownResults(apps: List<StatusedApp>, searchQueryId: String) {
        analytics.sendSearchResultsShown(lastQuery.orEmpty(), apps, uiState.value.searchBar.inputType, searchQueryId, false)
    }

    private fun showPopularError() {
        uiState.update { it.copy(apps = SearchState.QueryState.PopularQuery) }
        analytics.sendSearchError()
    }

    private fun cancelLoading() {
        searchJob?.cancel()
        observeJob?.cancel()
    }

    private companion object {
        const val PAGE_SIZE = 20
    }
}
