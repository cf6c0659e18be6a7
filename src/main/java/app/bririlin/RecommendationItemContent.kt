/*
 * Draws one recommended app in a lazy row as a store app item, showing its checked flag and
 * reporting clicks by index. Index zero also gets the focus requester, so focus can be moved onto
 * the first item.
 */
package app.bririlin

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import modifiers.thenIf
import bririlin.RecommendedStoreApp
import ui.storeapp.StoreAppItem

internal class RecommendationItemContent(
    private val items: List<RecommendedStoreApp>,
    private val onItemClick: (Int) -> Unit,
    private val focusRequester: FocusRequester,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val currentIndex = index
        // An index outside items throws IndexOutOfBoundsException.
        val app = items[currentIndex]
        // Only the first item receives the focus requester.
        val modifier = Modifier.thenIf(index == 0) {
            focusRequester(focusRequester)
        }

        StoreAppItem(
            item = app.storeApp,
            hasPair = app.checked,
            onItemClick = {
                onItemClick(currentIndex)
            },
            modifier = modifier,
        )
    }
}
