package app.textfield.selection

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.delay

@Composable
fun SearchFieldDelayedFocus(
    canOpenKeyboard: Boolean,
    focusRequester: FocusRequester,
) {

    // After a short delay either take focus or release it.
    LaunchedEffect(Unit) {
        // Keyed on Unit, this runs once per entry, so later canOpenKeyboard changes are not seen.
        delay(500)
        if (canOpenKeyboard) focusRequester.requestFocus() else focusRequester.freeFocus()
    }
}
