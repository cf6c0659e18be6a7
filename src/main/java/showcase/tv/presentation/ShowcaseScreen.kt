/*
 * Builds the TV showcase screen: a title over a body picked by the load state, which shows
 * placeholders, an empty or error prompt with a retry button, or a paged list of apps laid out
 * three per row. ShowcaseScreen creates the view model, collects its state flow and passes its
 * methods down as callbacks to ShowcaseScreenContent. ShowcaseScreenContent owns the list scroll
 * state, a screen-level focus requester and a flag that tracks whether the list holds focus.
 * AppListContent asks for the next page whenever the list can no longer scroll forward, and ends
 * with a page-load banner and an up button, which runs ShowcaseScreenEffect.
 */
package showcase.tv.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.focusGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.focusRestorer
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import app.di.manualViewModel
import app.download3.StatusedApp
import app.composeui.PageStateBanner
import app.lanvevex.OnboardingModule
import app.placeholder.compose.FeedSections
import app.showcase.pagination.ShowcasePaginationInteractor
import app.theme.LocalPalette
import app.theme.LocalTypography
import app.ui.button2.ColoredButton
import app.ui.compose.requestFocusOnEnter
import app.ui.placeholder.ErrorPlaceholder
import app.ui.text.TextSize
import app.ui.text.TvText
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import ru.vk.store.tv.R
import ru.vk.store.louis.tv.quarantine.button.ColoredButtonType
import ru.vk.store.util.paging.model.PageLoadState

@Composable
fun ShowcaseStateContent(
    state: ShowcaseState,
    listState: LazyListState,
    onRetry: () -> Unit,
    onAppClick: (String) -> Unit,
    onUpClick: () -> Unit,
    onLoadMore: () -> Unit,
    onReload: () -> Unit,
    onAppSeen: (String, Int) -> Unit,
    onFocusChanged: (FocusState) -> Unit,
) {
    // The state's subtype picks the body; Empty and Error differ only in their title, and both
    // call onRetry from their button.
    when (state) {
        is ShowcaseState.Loading -> {
            FeedSections.placeholder(count = 6, columns = 3)
        }
        is ShowcaseState.Empty -> {
            ErrorPlaceholder(
                title = stringResource(R.string.tv_app_list_empty_hint),
                subtitle = stringResource(R.string.tv_error_screen_subtitle),
                isLoading = false,
                buttonText = stringResource(R.string.tv_error_screen_refresh),
                onClick = onRetry,
            )
        }
        is ShowcaseState.Error -> {
            ErrorPlaceholder(
                title = stringResource(R.string.tv_error_screen_title),
                subtitle = stringResource(R.string.tv_error_screen_subtitle),
                isLoading = false,
                buttonText = stringResource(R.string.tv_error_screen_refresh),
                onClick = onRetry,
            )
        }
        is ShowcaseState.Content2 -> {
            // Only this branch uses the list state and the paging, focus and analytics callbacks;
            // the other branches ignore them.
            AppListContent(
                state.apps,
                state.pageLoadState,
                listState,
                onAppClick,
                onUpClick,
                onLoadMore,
                onReload,
                onAppSeen,
                onFocusChanged,
            )
        }
    }
}

@Composable
fun AppListContent(
    list: List<StatusedApp>,
    pageLoadState: PageLoadState,
    listState: LazyListState,
    onAppClick: (String) -> Unit,
    onUpClick: () -> Unit,
    onLoadMore: () -> Unit,
    onReload: () -> Unit,
    onAppSeen: (String, Int) -> Unit,
    onFocusChanged: (FocusState) -> Unit,
    modifier: Modifier = Modifier,
) {
    // focusRequester is attached to the list itself, while restoreFocusRequester is shared by
    // every row and given to focusRestorer, which uses it as the fallback target when focus comes
    // back into the list.
    val focusRequester = remember { FocusRequester() }
    val restoreFocusRequester = remember { FocusRequester() }
    val focusManager = LocalFocusManager.current
    // derivedStateOf makes shouldLoadMore change only when canScrollForward flips, so the effect
    // below runs at that edge rather than on every scroll frame; a list short enough to fit on
    // screen cannot scroll forward, so the flag starts true.
    val shouldLoadMore by remember { derivedStateOf { !listState.canScrollForward } }
    // Requests the next page once the end of the list is reached
    LaunchedEffect(shouldLoadMore) {
        // The LOADING check stops a second request while a page is in flight; since the effect is
        // keyed only on shouldLoadMore, a change of pageLoadState alone does not rerun this check.
        if (shouldLoadMore && pageLoadState != PageLoadState.LOADING) {
            onLoadMore()
        }
    }
    val loadErrorTitle = stringResource(R.string.tv_app_list_load_error_title)
    val loadErrorReload = stringResource(R.string.tv_app_list_load_error_reload_button)

    // Rows are rebuilt only when the list instance changes; for example 7 apps give rows of 3, 3
    // and 1.
    val rows = remember(list) {
        list.chunked(3)
    }

    // Each row gets firstPosition = rowIndex * 3, the app index of its first item, so row 2 starts
    // at app 6; onFocusChanged tells the caller whether focus is anywhere inside the list.
    LazyColumn(
        modifier = modifier
            .fillMaxSize()
            .focusRequester(focusRequester)
            .requestFocusOnEnter(focusRequester)
            .focusRestorer(restoreFocusRequester)
            .onFocusChanged(onFocusChanged)
            .testTag("APP_LIST_TEST_TAG"),
        state = listState,
    ) {
        // Each of these items is a whole row, so its index is a row index, not an app index.
        itemsIndexed(rows) { rowIndex, row ->
            AppsRow(
                list = row,
                firstPosition = rowIndex * 3,
                onAppClick = onAppClick,
                focusRequester = restoreFocusRequester,
                onAppSeen = onAppSeen,
            )
        }
        // After the rows: the next page's load state, which takes focus when the page fails and
        // whose retry reloads the page and moves focus up, off the retry button; then the button
        // back to the top.
        item {
            // Remembered inside the item, so the same requester survives recomposition of the
            // banner.
            val errorFocusRequester = remember { FocusRequester() }
            // Keyed on pageLoadState, so focus moves to the banner each time the state becomes
            // ERROR, including when a reload fails again.
            LaunchedEffect(pageLoadState) {
                if (pageLoadState == PageLoadState.ERROR) errorFocusRequester.requestFocus()
            }
            PageStateBanner(loadErrorTitle, loadErrorReload, pageLoadState, {
                onReload()
                focusManager.moveFocus(FocusDirection.Up)
            }, Modifier.focusRequester(errorFocusRequester))
        }
        item {
            // onUpClick here is the wrapper from ShowcaseScreenContent that launches the
            // scroll-and-focus effect, not the view model method itself.
            ColoredButton(
                stringResource(R.string.tv_showcase_up),
                onUpClick,
                Modifier.padding(start = 12.dp, top = 20.dp),
                ChevronComposables.chevronLambda,
                buttonType = ColoredButtonType.SECONDARY,
            )
        }
    }
}

@Composable
fun ShowcaseScreen() {
    // paginationInteractor comes from a cast of component.feature.lanveVex.value, which throws
    // ClassCastException if that value is of another type.
    val viewModel = manualViewModel<OnboardingModule, ShowcaseViewModel> { component ->
        ShowcaseViewModel(
            getUpdateStateUseCase = component.onboardingSettings.getUpdateState(),
            router = component.navigator,
            onboardingRepository = component.onboardingTvFeature.delegate,
            paginationInteractor = component.feature.lanveVex.value as ShowcasePaginationInteractor,
            showcaseAnalytics = component.analyticsController,
            shouldShowBririLinUseCase = component.analyticsTracker.shouldShowBririLinUseCase(),
        )
    }
    val state by viewModel.stateFlow.collectAsState()
    // Keyed on Unit, so the analytics state is initialised once when the screen enters
    // composition, not on each recomposition.
    LaunchedEffect(Unit) {
        viewModel.showcaseAnalytics.analyticsStateManager.initState("allApps")
    }

    // Here onUpClick only sends analytics; ShowcaseScreenContent wraps it with the scroll to the
    // top and the focus move.
    ShowcaseScreenContent(
        state = state,
        onRetry = viewModel::retry,
        onLoadMore = viewModel::loadPage,
        onReload = viewModel::reloadPage,
        onUpClick = viewModel::sendUpClickAnalytics,
        onAppClick = viewModel::navigateToDetails,
        onAppSeen = viewModel::sendAppSeenAnalytics,
    )
}

@Composable
fun ShowcaseScreenContent(
    state: ShowcaseState2,
    onRetry: () -> Unit,
    onLoadMore: () -> Unit,
    onReload: () -> Unit,
    onUpClick: () -> Unit,
    onAppClick: (String) -> Unit,
    onAppSeen: (String, Int) -> Unit,
) {
    // This requester targets the whole Column, which is a focus group, so requesting it sends
    // focus into the screen's content.
    val focusRequester = remember { FocusRequester() }
    val listState = rememberLazyListState()
    val coroutineScope = rememberCoroutineScope()
    // Written by the list's onFocusChanged and read by the effect below; only AppListContent
    // reports focus changes, so the flag is not updated while placeholders or an error body are
    // shown.
    var hasListFocus by remember { mutableStateOf(false) }
    Column(
        modifier = Modifier
            .fillMaxSize()
            .focusRequester(focusRequester)
            .requestFocusOnEnter(focusRequester)
            .focusGroup()
            .background(LocalPalette.current.background.primary)
            .padding(end = 16.dp)
            .testTag("SHOWCASE_SCREEN_TEST_TAG"),
    ) {
        TvText(
            text = stringResource(R.string.tv_showcase_title),
            modifier = Modifier.padding(horizontal = 12.dp, vertical = 20.dp),
            size = TextSize.Title,
            style = LocalTypography.current.headline,
            maxLines = 1,
        )
        ShowcaseStateContent(
            state = state.apps,
            listState = listState,
            onRetry = onRetry,
            onAppClick = onAppClick,
            onUpClick = {
                // Scrolls back to the top and moves focus to the screen
                coroutineScope.launch {
                    // Launched in the composition's scope so the suspending scroll is cancelled if
                    // the screen leaves composition.
                    ShowcaseScreenEffect(onUpClick, listState, focusRequester).run()
                }
            },
            onLoadMore = onLoadMore,
            onReload = onReload,
            onAppSeen = onAppSeen,
            onFocusChanged = { focusState -> hasListFocus = focusState.hasFocus },
        )
        // Takes focus back when the content type changes while the list is not focused
        LaunchedEffect(state.apps::class) {
            // Keyed on the state's class, so going from Loading to Content2 reruns this but a new
            // Content2 with more apps does not; while the list holds focus it is left there.
            if (!hasListFocus) {
                focusRequester.requestFocus()
            }
        }
    }
}
