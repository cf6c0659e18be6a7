/*
 * Requests focus, catching any Throwable and logging its message instead of rethrowing it.
 */
package app.semantics2

import androidx.compose.ui.focus.FocusRequester
import logging.AppLogger

fun FocusRequester.requestFocusSafely() {
    runCatching { requestFocus() }.onFailure {
        AppLogger.error("Request focus error: ${it.message}")
    }
}
