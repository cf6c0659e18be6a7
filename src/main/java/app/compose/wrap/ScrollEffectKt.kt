/*
 * Waits for each scroll stop of the list state, reads the sum of the first visible item index and
 * the last visible slot, and passes each consecutive pair of these values to onScroll. The first
 * stop only sets the starting value.
 */
package app.compose.wrap

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filterNot
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.runningReduce

@Composable
fun ScrollEffect(listState: LazyListState, onScroll: Function2<Int, Int, Unit>) {
    LaunchedEffect(listState) {
        // Each time scrolling stops, report the previous and the current last visible item index.
        snapshotFlow { listState.isScrollInProgress }
            .filterNot { it }
            .map { listState.firstVisibleItemIndex + listState.layoutInfo.visibleItemsInfo.lastIndex }
            .runningReduce { previous, current ->
                onScroll(previous, current)
                // The returned value becomes previous at the next stop. For example, first index
                // 10 with four visible items gives 10 + 3 = 13.
                current
            }
            .collect()
    }

}
