package app.ui.focus

import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged

/** Calls [onFocus] each time the element gains focus. */
fun Modifier.onFocused(onFocus: () -> Unit): Modifier = onFocusChanged { state ->
    if (state.isFocused) onFocus()
}
