/*
 * An effect that asks for the next page only when the list is at its end and paging is idle.
 */
package showcase.tv.presentation

import kotlinx.coroutines.CoroutineScope
import ru.vk.store.util.paging.model.PageLoadState
import androidx.compose.runtime.State

internal class LoadMoreEffect(
    private val pageLoadState: PageLoadState,
    private val onLoadMore: () -> Unit,
    private val isAtEnd: State<Boolean>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // isAtEnd is read when the effect runs, while pageLoadState is the value captured at
        // construction.
        val shouldLoadMore = isAtEnd.value && pageLoadState == PageLoadState.IDLE
        if (shouldLoadMore) onLoadMore()
    }
}
