/*
 * Runs the up action in order: report the click, jump the list to its first item, then request
 * focus.
 */
package showcase.tv.presentation

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.focus.FocusRequester

class ShowcaseScreenEffect(
    private val onShown: () -> Unit,
    private val listState: LazyListState,
    private val focusRequester: FocusRequester,
) {
    suspend fun run() {
        onShown()
        listState.scrollToItem(0)
        focusRequester.requestFocus()
    }
}
