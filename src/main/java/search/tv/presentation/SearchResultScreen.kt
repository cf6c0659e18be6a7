/*
 * Draws the TV search results. It can show an empty-result notice and a title for popular apps or
 * search results, and it always shows a horizontal app row filled by searchResultAppItems.
 * ScrollEffect reports scrolling to onPageScroll. A derived end-of-row flag feeds a LaunchedEffect
 * that asks for the next page. Focus enters the row through contentFocusRequester and comes back
 * through focusRestorer, and the title brightens while anything in the column has focus.
 */
package search.tv.presentation

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.focusRestorer
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.unit.dp
import app.compose.wrap.ScrollEffect
import app.ui.compose6.ColorSpec
import app.semantics2.applyTestTag
import app.theme.LocalTypography
import storeapp.details.mapping.ResourceStringProvider
import app.compose.ui2.SpacerHeight
import app.ui.compose6.Text
import app.ui.compose.requestFocusOnEnter
import ru.vk.store.tv.R

/**
 * showEmptyResult and state.apps are checked separately, so the notice and the title can both
 * appear, and the LazyRow is laid out even when apps is empty.
 */
@Composable
internal fun SearchResultScreen(
    state: SearchState.LoadedState,
    showEmptyResult: Boolean,
    contentFocusRequester: FocusRequester,
    onLoadNextPage: () -> Unit,
    onReloadPage: () -> Unit,
    onAppClick: (String, Int) -> Unit,
    onPageScroll: (Int, Int) -> Unit,
    modifier: Modifier = Modifier,
) {
    // ScrollEffect and the end-of-row check share this state, so both read the same scroll
    // position.
    val listState = rememberLazyListState()
    var hasFocus by remember { mutableStateOf(false) }
    val appListFocusRequester = remember { FocusRequester() }
    val focusManager = LocalFocusManager.current
    ScrollEffect(listState, onPageScroll)
    // Список прокручен до последнего элемента — пора подгружать следующую страницу
    val isListEndReached = remember {
        // derivedStateOf recomputes on layout changes but notifies readers only when the boolean
        // flips.
        derivedStateOf {
            val layoutInfo = listState.layoutInfo
            // With 20 items and the last visible index at 19, 19 >= 19 gives true. With no visible
            // items the index falls back to 0, so an empty row (total 0) gives 0 >= -1, which is
            // also true.
            val lastVisibleIndex = layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0
            lastVisibleIndex >= layoutInfo.totalItemsCount - 1
        }
    }
    // pageLoadState and pageRevision are keys too, so the effect reruns after a load changes them
    // even while the end flag stays true. The apps check keeps the always-true empty case from
    // requesting pages.
    LaunchedEffect(isListEndReached.value, state.pageLoadState, state.pageRevision) {
        if (isListEndReached.value && state.apps.isNotEmpty()) {
            onLoadNextPage()
        }
    }
    val title = when (state) {
        is SearchState.LoadedState.PopularState ->
            ResourceStringProvider.getString(R.string.search_tv_popular_title)
        is SearchState.LoadedState.SearchResults ->
            ResourceStringProvider.getString(R.string.search_tv_search_result_title)
    }
    Column(
        modifier = modifier
            .onFocusChanged { hasFocus = it.hasFocus }
            .padding(vertical = 12.dp),
    ) {
        if (showEmptyResult) {
            Text(
                text = ResourceStringProvider.getString(R.string.search_tv_empty_search_result),
                modifier = Modifier.padding(horizontal = 16.dp),
                color = ColorSpec.TertiaryColor,
                style = LocalTypography.current.subheadline20,
            )
            SpacerHeight(40.dp)
        }
        if (state.apps.isNotEmpty()) {
            Text(
                text = title,
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .applyTestTag("SEARCH_RESULT_STATE_TEST_TAG"),
                color = if (hasFocus) ColorSpec.DefaultColor else ColorSpec.TertiaryColor,
                style = LocalTypography.current.subheadline20,
            )
        }
        SpacerHeight(32.dp)
        // These texts are resolved here and passed, with onReloadPage, into searchResultAppItems.
        val errorTitle = ResourceStringProvider.getString(R.string.search_tv_app_list_load_error_title)
        val reloadButtonName = ResourceStringProvider.getString(R.string.search_tv_app_list_load_error_reload_button)
        // contentFocusRequester lets the caller move focus into the row, and requestFocusOnEnter
        // uses that same requester. focusRestorer returns re-entering focus to the child focused
        // last, falling back to appListFocusRequester.
        LazyRow(
            modifier = Modifier
                .fillMaxWidth()
                .focusRequester(contentFocusRequester)
                .requestFocusOnEnter(contentFocusRequester)
                .focusRestorer(appListFocusRequester)
                .applyTestTag("SEARCH_RESULT_APP_LIST_TEST_TAG"),
            state = listState,
            contentPadding = PaddingValues(horizontal = 16.dp),
        ) {
            searchResultAppItems(
                state,
                errorTitle,
                reloadButtonName,
                onAppClick,
                appListFocusRequester,
                onReloadPage,
                focusManager,
            )
        }
    }
}
