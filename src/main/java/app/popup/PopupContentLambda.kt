/*
 * Lays out the current popup content as a stacked box and sends every size change to the popup
 * state so it can reposition. The content stays fully transparent until the state reports that its
 * position can be calculated.
 */
package app.popup

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.semantics.semantics

@Composable
internal fun PopupContentLambda(
    popupState: PopupState,
    contentState: MutableState<@Composable () -> Unit>
) {
    val content = contentState.value
    // Remembered per popupState, so onSizeChanged gets the same updater across recompositions.
    val stabilizedSizeUpdater = remember(popupState) {
        PopupSizeUpdater(popupState)
    }
    Layout(
        content = content,
        modifier = Modifier
            .semantics(
                mergeDescendants = false,
                properties = remember { PopupContentInit }
            )
            .onSizeChanged(stabilizedSizeUpdater)
            .alpha(
                if (popupState.canCalculatePosition) 1f else 0f
            ),
        measurePolicy = remember { BoxMeasurePolicy }
    )
}
