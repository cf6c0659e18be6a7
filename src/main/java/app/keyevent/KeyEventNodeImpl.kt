package app.keyevent

import android.view.KeyEvent
import c2.h_2

/**
 * A node that implements [KeyEventNode] by calling the [onPreviewKeyEvent] and [onKeyEvent]
 * handlers it holds; a missing handler does not consume the event.
 */
internal class KeyEventNodeImpl : h_2.c_2(), KeyEventNode {
    /**
     * Both are var so an existing node can take new handlers without being recreated.
     */
    var onPreviewKeyEvent: ((KeyEventWrapper) -> Boolean)? = null
    var onKeyEvent: ((KeyEventWrapper) -> Boolean)? = null

    /**
     * A new wrapper is made on each call; a null handler yields false.
     */
    override fun onPreviewKeyEvent(event: KeyEvent) = onPreviewKeyEvent?.invoke(KeyEventWrapper(event)) ?: false

    override fun onKeyEvent(event: KeyEvent) = onKeyEvent?.invoke(KeyEventWrapper(event)) ?: false
}
