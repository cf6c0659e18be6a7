/*
 * Pointer input handler that marks every drag change as consumed, so detectors that check
 * consumption ignore those drags.
 */
package app.navigation

import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.foundation.gestures.detectDragGestures

object DragGestureHandler : PointerInputEventHandler {

    override suspend fun PointerInputScope.invoke() {
        detectDragGestures { change, _ -> change.consume() }
    }
}
