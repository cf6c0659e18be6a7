package strategy

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation3.runtime.NavEntry
import app.ui.widgets.Scene
import app.ui.widgets.SinglePaneScene

/** Shows the last entry alone in a [SinglePaneScene]; the entries below it are its previous entries. */
@Composable
fun <T : Any> rememberSceneStrategy(): (List<NavEntry<T>>, () -> Unit) -> Scene<T> = remember {
    { entries, _ -> SinglePaneScene(entries.last().contentKey, entries.last(), entries.dropLast(1)) }
}
