package app.keyevent

import android.view.KeyEvent

/**
 * Events that originate from interactions in a keyboard.
 *
 * @param nativeKeyEvent Represents the native KeyEvent object.
 */
data class KeyEventWrapper(
    val nativeKeyEvent: KeyEvent,
) {
    /**
     * Log output names the type KeyEvent, not KeyEventWrapper.
     */
    override fun toString() = "KeyEvent(nativeKeyEvent=$nativeKeyEvent)"
}
