/*
 * Groups a pointer event's changes with its MotionEvent and action index, and refuses construction
 * when the change list is empty.
 */
package app.pointer

import android.view.MotionEvent
import java.util.ArrayList

internal class PointerEventChanges(
                val changes: ArrayList<PointerInputChange>,
                internal val actionIndex: Int,
                val motionEvent: MotionEvent,
) {
    init {
        require(changes.isNotEmpty()) { "changes cannot be empty" }
    }
}
