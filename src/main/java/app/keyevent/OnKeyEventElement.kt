package app.keyevent

import c3.v0_2

/**
 * A modifier element that holds the [onPreviewKeyEvent] and [onKeyEvent] handlers.
 * It creates [KeyEventNodeImpl] instances, which implement the [KeyEventNode] interface,
 * and passes the handlers on to them.
 */
internal class OnKeyEventElement(
    val onPreviewKeyEvent: ((KeyEventWrapper) -> Boolean)?,
    val onKeyEvent: ((KeyEventWrapper) -> Boolean)?
) : v0_2<KeyEventNodeImpl>() {
    /**
     * Builds a fresh node holding both handlers; either may be null.
     */
    override fun b() = KeyEventNodeImpl().also {
        it.onPreviewKeyEvent = onPreviewKeyEvent
        it.onKeyEvent = onKeyEvent
    }

    /**
     * Overwrites both handlers on an existing node, so a handler that is now null is cleared.
     */
    override fun f(node: KeyEventNodeImpl) {
        node.onPreviewKeyEvent = onPreviewKeyEvent
        node.onKeyEvent = onKeyEvent
    }

    // Handlers are compared by identity
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OnKeyEventElement) return false
        // A lambda created anew on each call makes two elements unequal even if its body is the
        // same.
        if (onPreviewKeyEvent !== other.onPreviewKeyEvent) return false
        return onKeyEvent === other.onKeyEvent
    }

    override fun hashCode(): Int {
        val result = (onPreviewKeyEvent?.hashCode() ?: 0) * 31
        return result + (onKeyEvent?.hashCode() ?: 0)
    }
}
