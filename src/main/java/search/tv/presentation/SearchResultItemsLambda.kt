/*
 * Renders one lazy-list cell per index as a fixed-size AppItem, sending the package name and index
 * to onItemClick and tying the FocusRequester to the first cell.
 */
package search.tv.presentation

import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.unit.dp
import app.download3.StatusedApp
import app.placeholder.compose.AppItem
import modifiers.thenIf

internal class SearchResultItemsLambda(
    private val listState: SearchState.LoadedState,
    private val onItemClick: (packageName: String, index: Int) -> Unit,
    private val scope: FocusRequester,
) {
    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        // The index must be within the loaded apps list.
        val app = listState.apps[index]
        // The click lambda is rebuilt only when the handler, app or index changes.
        val onClick = remember(onItemClick, app, index) {
            { _: StatusedApp -> onItemClick(app.storeApp.packageName, index) }
        }
        AppItem(
            app = app,
            onClick = onClick,
            modifier = Modifier
                .size(width = 282.dp, height = 230.dp)
                .thenIf(index == 0) { ThenIfLambda(scope).invoke(this) },
        )
    }
}
