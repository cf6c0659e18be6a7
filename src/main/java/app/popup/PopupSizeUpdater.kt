/*
 * Stores each new content size in the popup state first, then recomputes the popup's position from
 * it.
 */
package app.popup

import androidx.compose.ui.unit.IntSize

internal class PopupSizeUpdater(private val popupState: PopupState) : Function1<IntSize, Unit> {
    override fun invoke(size: IntSize) {
        popupState.popupContentSize = size
        popupState.updatePosition()
    }
}
