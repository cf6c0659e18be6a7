/*
 * Builds the TV search screen. SearchScreen gets SearchTvComponent from the hosting activity,
 * creates a SearchViewModel from it and collects its UI state. It then passes that state and a set
 * of callbacks to the stateless SearchContent, which shows an error view, a search bar with
 * results, or a loading footer depending on the state's apps field. The callbacks send user
 * actions back to the view model and build analytics events from the view model's state at the
 * moment each event fires. BackClickListener sends a back-click event when the screen's
 * DisposableEffect is disposed.
 */
package search.tv.presentation

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.background
import androidx.compose.foundation.focusGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.viewModel
import featureprovider.ScopedFeatureProvider
import app.rustore.api.SearchTvComponent
import app.theme.LocalPalette
import androidx.lifecycle.compose.LifecycleEventEffect
import app.compose.ui2.SpacerHeight
import app.ui.ui2.onClickEvent
import app.semantics2.requestFocusSafely
import androidx.compose.ui.focus.focusRestorer
import app.semantics2.applyTestTag
import app.ui.voice.RecognizeSpeechContract
import kotlinx.coroutines.launch
import ru.vk.store.feature.storeapp.details.tv.api.presentation.AppDetailsDestination
import ru.vk.store.tv.R
import search.tv.presentation.SearchState.LoadedState

/**
 * Draws one frame from the given state and keeps no state of its own; every user action leaves
 * through the callbacks, so the caller decides what each one does.
 */
@Composable
internal fun SearchContent(
    state: SearchScreenState,
    focusRequester: FocusRequester,
    onLoadNextPage: () -> Unit,
    onRetry: () -> Unit,
    onItemClick: (appId: String, index: Int) -> Unit,
    onSearch: (TextFieldValue) -> Unit,
    onVoice: () -> Unit,
    onSearchBarClick: () -> Unit,
    onRetryError: () -> Unit,
    onPageScroll: (previousIndex: Int, index: Int) -> Unit,
    onBack: () -> Unit,
    modifier: Modifier
) {
    val resultState = state.apps
    val searchBar = state.searchBar
    // A QueryState replaces the whole screen with SearchError, search bar included, and that
    // view's retry goes to onRetryError rather than onRetry.
    if (resultState is SearchState.QueryState) {
        SearchError(
            onRetry = onRetryError,
            modifier = modifier
        )
    } else {
        Column(modifier = modifier) {
            // In SearchScreen this click callback only sends an analytics event; text changes
            // arrive through onValueChange instead.
            val searchBarModifier = Modifier
                .padding(start = 16.dp, top = 32.dp)
                .onClickEvent(onSearchBarClick)
            // The placeholder shows the in-progress text while the voice flag is set, which is why
            // SearchScreen sets the flag before it launches the recognizer.
            val placeholder = if (searchBar.voiceSearchInProgress) {
                stringResource(R.string.search_tv_voice_in_progress)
            } else {
                stringResource(R.string.search_tv_empty_query)
            }
            // The trailing voice button is left out entirely when voice search is unavailable, and
            // the bar's search action calls onBack, which SearchScreen uses to hide the keyboard
            // and clear the query.
            SearchBar(
                textValue = searchBar.query,
                placeholderText = placeholder,
                onValueChange = onSearch,
                trailing = if (searchBar.voiceSearchAvailable) {
                    { VoiceSearchButton(onClick = onVoice) }
                } else {
                    null
                },
                onSearchClick = onBack,
                modifier = searchBarModifier
            )
            SpacerHeight(32.dp)

            // The same empty-result flag goes to both the results list and the loading footer.
            val emptySearchResult = state.emptySearchResult
            // The QueryState branch below is empty because that case already went to SearchError
            // above; it is listed only so every state is covered.
            when (resultState) {
                is LoadedState -> {
                    SearchResultScreen(
                        state = resultState,
                        showEmptyResult = emptySearchResult,
                        contentFocusRequester = focusRequester,
                        onLoadNextPage = onLoadNextPage,
                        onReloadPage = onRetry,
                        onAppClick = onItemClick,
                        onPageScroll = onPageScroll,
                    )
                }

                is SearchState.QueryState -> {}

                SearchState.LoadingState -> {
                    SearchFooter(emptySearchResult)
                }
            }
        }
    }
}

/**
 * Entry point that wires the view model to SearchContent; it must be hosted by a context that
 * implements ScopedFeatureProvider.
 */
@Composable
fun SearchScreen() {
    val context = LocalContext.current
    // LocalContext itself must be the provider; any other context fails at once with an error
    // naming its actual class.
    val featureProvider = context as? ScopedFeatureProvider
        ?: error(
            "Activity must implement ScopedFeatureProvider to use manualViewModel(). " +
                    "Got: ${context::class}"
        )
    // The key is a constant class, so the feature is looked up once and kept across
    // recompositions.
    val component = remember(SearchTvComponent::class) {
        featureProvider.getFeature(SearchTvComponent::class)
    }
    // The factory ignores modelClass and always builds a SearchViewModel from the component's
    // dependencies; viewModel() calls it only when no instance is stored yet for the current
    // owner.
    val viewModel: SearchViewModel = viewModel(
        factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                val searchComponent = component as SearchTvComponent
                return SearchViewModel(
                    searchComponent.searchRouter,
                    searchComponent.suggestionRepository,
                    searchComponent.popularRepository,
                    searchComponent.searchRepository,
                    searchComponent.coreDependencies.callbacks,
                    searchComponent.remoteConfig,
                    searchComponent.analytics
                ) as T
            }
        }
    )

    // SearchContent recomposes whenever uiState emits, while the callbacks below read
    // viewModel.state directly so they see its value at the time of the event.
    val state = viewModel.uiState.collectAsState()
    val keyboardController = LocalSoftwareKeyboardController.current

    // When the lifecycle delivers ON_CREATE, this sets the analytics screen name and sends the
    // view event with the session id.
    LifecycleEventEffect(Lifecycle.Event.ON_CREATE) {
        val analytics = viewModel.analytics
        analytics.screenTracker.setScreenName("search")
        analytics.tracker.sendEvent(
            "search.view",
            buildMap {
                put("search_session_id", analytics.sessionId)
            }
        )
    }

    // BackClickListener is the disposal result, so the back-click event is sent whenever this
    // screen leaves composition, whatever the cause.
    DisposableEffect(Unit) {
        BackClickListener(viewModel)
    }

    val coroutineScope = rememberCoroutineScope()
    // Focus target used to move focus back to the results after onBack clears the query.
    val resultsFocusRequester = remember { FocusRequester() }

    val onVoiceResult: (String) -> Unit = { viewModel.onVoiceTextReceived(it) }
    val onVoiceError: () -> Unit = { viewModel.setVoiceInputActive(false) }
    // A null result turns the voice flag off again; non-null text is handed to
    // onVoiceTextReceived.
    val voiceLauncher = rememberLauncherForActivityResult(RecognizeSpeechContract()) { text ->
        if (text != null) {
            onVoiceResult(text)
        } else {
            onVoiceError()
        }
    }

    val screenFocusRequester = remember { FocusRequester() }
    // Runs once on first composition and focuses the screen root, which focusRestorer also uses.
    LaunchedEffect(Unit) {
        screenFocusRequester.requestFocus()
    }

    // Both next-page loading and the in-list retry call loadNextPage; only the full-screen error
    // uses onRetryError.
    SearchContent(
        state = state.value,
        focusRequester = resultsFocusRequester,
        onLoadNextPage = { viewModel.loadNextPage() },
        onRetry = { viewModel.loadNextPage() },
        onItemClick = { appId, index ->
            val analytics = viewModel.analytics
            val screenState = viewModel.state
            val query = screenState.value.searchBar.query.text
            val searchQueryId =
                (screenState.value.apps as? LoadedState.SearchResults)?.resultQueryId
            val emptyResult = screenState.value.emptySearchResult
            analytics.tracker.sendEvent(
                "search.searchResults.click",
                buildMap {
                    // search_query_id is added only when search results are shown, not popular
                    // apps, and the position is 1-based: a click on index 0 is reported as
                    // position "1". After the event is sent, the app details screen for appId
                    // opens.
                    put("empty_result", emptyResult.toString())
                    if (searchQueryId != null) {
                        put("search_query_id", searchQueryId)
                    }
                    put("query", query)
                    // Analytics positions are 1-based
                    put("position", (index + 1).toString())
                    put("app_id", appId)
                    put("search_session_id", analytics.sessionId)
                }
            )
            viewModel.router.navigator.navigate(AppDetailsDestination(appId))
        },
        onSearch = { viewModel.onQueryChanged(it) },
        onVoice = {
            viewModel.setVoiceInputActive(true)
            voiceLauncher.launch(Unit)
        },
        onSearchBarClick = {
            val analytics = viewModel.analytics
            val query = viewModel.state.value.searchBar.query.text
            analytics.tracker.sendEvent(
                "searchBar.click",
                buildMap {
                    put("query", query)
                    put("search_session_id", analytics.sessionId)
                }
            )
        },
        onRetryError = {
            val error = viewModel.state.value.apps as? SearchState.QueryState
            if (error != null) {
                when (error) {
                    // Retry repeats the request that failed: a popular-apps failure reloads the
                    // initial list with no query, and a search failure runs the same query again.
                    SearchState.QueryState.PopularQuery -> viewModel.loadInitial(null)
                    is SearchState.QueryState.SearchQuery -> viewModel.search(error.query)
                }
            }
        },
        onPageScroll = { previousIndex, index ->
            val screenState = viewModel.state
            // Only forward scrolling reports newly seen items
            if (index > previousIndex) {
                // States that are not loaded produce no event.
                val results = screenState.value.apps as? LoadedState
                if (results != null) {
                    val analytics = viewModel.analytics
                    val query = screenState.value.searchBar.query.text
                    val searchQueryId = (results as? LoadedState.SearchResults)?.resultQueryId
                    // Unlike the click event, empty_result here is true only while the popular
                    // list is shown.
                    val emptyResult = screenState.value.apps is LoadedState.PopularState
                    // Here index is used as a 1-based position: index 3 reads apps[2] and reports
                    // position "3", and app_id carries that item's package name.
                    val packageName = results.apps[index - 1].storeApp.packageName
                    analytics.tracker.sendEvent(
                        "search.searchResults.saw",
                        buildMap {
                            put("empty_result", emptyResult.toString())
                            if (searchQueryId != null) {
                                put("search_query_id", searchQueryId)
                            }
                            put("query", query)
                            put("position", index.toString())
                            put("app_id", packageName)
                            put("search_session_id", analytics.sessionId)
                        }
                    )
                }
            }
        },
        onBack = {
            coroutineScope.launch {
                // This runs in the composition's coroutine scope, so the work is cancelled if the
                // screen leaves composition; the keyboard is hidden before the query is cleared.
                keyboardController?.hide()
                // Return focus to the results once the query has been cleared
                if (viewModel.clearQuery() != null) {
                    resultsFocusRequester.requestFocusSafely()
                }
            }
        },
        modifier = Modifier
            .fillMaxSize()
            .background(LocalPalette.current.background.primary, RectangleShape)
            .focusRequester(screenFocusRequester)
            .focusRestorer(screenFocusRequester)
            .focusGroup()
            .applyTestTag("SEARCH_SCREEN")
    )
}

/**
 * Holds the view model only to send the back-click analytics event when the owning
 * DisposableEffect is disposed; it does no setup work of its own.
 */
class BackClickListener(private val viewModel: SearchViewModel) : DisposableEffectResult {

    /**
     * Reads analytics at disposal time and sends only the session id with the event.
     */
    override fun dispose() {
        val analytics = viewModel.analytics
        analytics.tracker.sendEvent(
            "search.back.click",
            buildMap {
                put("search_session_id", analytics.sessionId)
            }
        )
    }
}
