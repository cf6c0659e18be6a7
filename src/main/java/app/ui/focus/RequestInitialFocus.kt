package app.ui.focus

import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester

/**
 * When enabled, the element takes the focus once it first enters the composition (or when enabled
 * turns true); otherwise the modifier adds nothing.
 */
fun Modifier.requestInitialFocus(enabled: Boolean = true): Modifier = composed {
    val focusRequester = remember { FocusRequester() }
    LaunchedEffect(enabled) {
        if (enabled) {
            focusRequester.requestFocus()
        }
    }
    focusRequester(focusRequester)
}
