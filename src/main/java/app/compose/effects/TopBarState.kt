/*
 * Abstract holder of observable top-bar state that subclasses draw in Content.
 */
package app.compose.effects

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier

abstract class TopBarState {

    /**
     * The field holds a State reference, so putting in a new one makes progress read from the new
     * source; it starts as a constant zero.
     */
    var progressState: State<Float> by mutableStateOf(mutableStateOf(0f))

    val progress: Float by derivedStateOf { progressState.value }

    var mode: TopBarMode by mutableStateOf(TopBarMode.Regular)

    var visible: Boolean by mutableStateOf(false)

    var style: TopBarAppearance? by mutableStateOf(null)

    @Composable
    abstract fun Content(modifier: Modifier)
}
