package search.tv.presentation

import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.unit.dp
import app.composeui.PageLoadStateItem

/**
 * The row's items: one card per app (the first one takes [firstItemFocusRequester]), then one
 * trailing item that shows the next page's load state; its retry reloads the page and moves focus
 * left, off the retry button, which leaves once the page loads.
 */
internal fun LazyListScope.searchResultAppItems(
    state: SearchState.LoadedState,
    errorTitle: String,
    errorButtonText: String,
    onAppClick: (String, Int) -> Unit,
    firstItemFocusRequester: FocusRequester,
    onReloadPage: () -> Unit,
    focusManager: FocusManager,
) {
    val apps = state.apps
    val itemContent = SearchResultItemsLambda(state, onAppClick, firstItemFocusRequester)
    items(apps.size, key = { apps[it].storeApp.packageName }) { index ->
        with(itemContent) { invoke(index) }
    }
    val loadStateItem = PageLoadStateItem(
        errorTitle,
        errorButtonText,
        state.pageLoadState,
        {
            onReloadPage()
            focusManager.moveFocus(FocusDirection.Left)
        },
        Modifier.size(282.dp, 230.dp),
    )
    item { loadStateItem(this) }
}
