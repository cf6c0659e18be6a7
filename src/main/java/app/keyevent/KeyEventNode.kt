package app.keyevent

import android.view.KeyEvent
import c3.j_2

/**
 * A node that handles hardware key events.
 * Implemented by nodes created with onPreviewKeyEvent and onKeyEvent.
 */
internal interface KeyEventNode : j_2 {
    /**
     * Returns true when the event is consumed, false otherwise.
     */
    fun onPreviewKeyEvent(event: KeyEvent): Boolean

    fun onKeyEvent(event: KeyEvent): Boolean
}
