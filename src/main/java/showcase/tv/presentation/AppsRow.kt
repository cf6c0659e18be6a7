package showcase.tv.presentation

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import app.download3.StatusedApp
import app.placeholder.compose.AppItem
import modifiers.thenIf

/**
 * One row of the showcase grid, three cells wide: a card per app, each reported as seen once with
 * its place in the whole grid ([firstPosition] plus its index), and empty cells after the last card
 * of a short row. Only the grid's first card takes [focusRequester].
 */
@Composable
fun AppsRow(
    list: List<StatusedApp>,
    firstPosition: Int,
    onAppClick: (String) -> Unit,
    focusRequester: FocusRequester,
    onAppSeen: (String, Int) -> Unit,
) {
    Row(Modifier.fillMaxWidth()) {
        list.forEachIndexed { index, app ->
            val packageName = app.storeApp.packageName
            LaunchedEffect(packageName) { onAppSeen(packageName, firstPosition + index) }
            AppItem(
                app = app,
                onClick = { onAppClick(packageName) },
                modifier = Modifier.weight(1f).thenIf(firstPosition + index == 0) { focusRequester(focusRequester) },
            )
        }
        repeat(3 - list.size) { Spacer(Modifier.weight(1f)) }
    }
}
