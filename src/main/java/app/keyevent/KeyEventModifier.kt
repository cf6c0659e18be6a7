package app.keyevent

import c2.h_2

/**
 * Adds a handler that gets hardware key events through [KeyEventNode.onPreviewKeyEvent].
 *
 * @see onKeyEvent
 */
fun h_2.onPreviewKeyEvent(onPreviewKeyEvent: (KeyEventWrapper) -> Boolean): h_2 =
    p(OnKeyEventElement(onPreviewKeyEvent, null))

/**
 * Adds a handler that gets hardware key events through [KeyEventNode.onKeyEvent].
 *
 * @see onPreviewKeyEvent
 */
fun h_2.onKeyEvent(onKeyEvent: (KeyEventWrapper) -> Boolean): h_2 =
    p(OnKeyEventElement(null, onKeyEvent))
