/*
 * Shows the results grid as a lazy column of rows, scrolled by the grid state's list state; each
 * item appears as its text, and focusing or clicking it hands that item to the matching callback.
 */
package app.search

import a3.GridState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged

/** The results grid, row by row: a click or focus on an item is handed to the callbacks. */
@Composable
fun SearchResults(state: GridState, onItemClick: (Any?) -> Unit, onItemFocused: (Any?) -> Unit) {
    LazyColumn(state = state.scroll.list) {
        items(state.rows) { row ->
            Row {
                // A focus change that loses focus reports nothing, so moving between items reports
                // only the item that gained focus.
                row.forEach { item ->
                    Text(
                        text = item.toString(),
                        modifier = Modifier
                            .onFocusChanged { if (it.isFocused) onItemFocused(item) }
                            .clickable { onItemClick(item) },
                    )
                }
            }
        }
    }
}
