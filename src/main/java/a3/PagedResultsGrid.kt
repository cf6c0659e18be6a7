package a3

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import storeapp.details.mapping.ScrollConfig

/** A results grid: its [rows] and where it is scrolled to. */
class GridState(val rows: List<List<Any?>>, val scroll: Scroll) {
    class Scroll(val list: LazyListState) {
        /** The first visible row. */
        val position: Int get() = list.firstVisibleItemIndex
    }
}

/** The paged results grid. */
object PagedResultsGrid {
    /** Remembers the grid's state and asks for more when the last rows come into view. */
    @Composable
    fun d(rows: List<List<Any?>>, onLoadMore: () -> Unit, config: ScrollConfig): GridState {
        val list = rememberLazyListState()
        val loadMore by rememberUpdatedState(onLoadMore)
        val rowCount by rememberUpdatedState(rows.size)
        LaunchedEffect(list) {
            snapshotFlow { list.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: -1 }
                .collect { last -> if (rowCount > 0 && last >= rowCount - config.prefetchRows) loadMore() }
        }
        return remember(rows, list) { GridState(rows, GridState.Scroll(list)) }
    }

    /** With no results, asks once for a refresh; [position] is not used. */
    @Composable
    fun a(rows: List<List<Any?>>, position: Int, onRefresh: () -> Unit) {
        val empty = rows.isEmpty()
        LaunchedEffect(empty) {
            if (empty) onRefresh()
        }
    }
}
