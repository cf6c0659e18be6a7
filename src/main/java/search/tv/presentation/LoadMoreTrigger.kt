/*
 * Calls onLoadMore from a Compose effect keyed on shouldLoad, so it fires only when that flag
 * changes and is true while the page state is IDLE.
 */
package search.tv.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import ru.vk.store.util.paging.model.PageLoadState

@Composable
internal fun LoadMoreTrigger(
    pageState: SearchState.LoadedState,
    onLoadMore: () -> Unit,
    shouldLoad: State<Boolean>,
) {
    LaunchedEffect(shouldLoad.value) {
        if (shouldLoad.value && pageState.pageLoadState == PageLoadState.IDLE) {
            onLoadMore()
        }
    }
}
