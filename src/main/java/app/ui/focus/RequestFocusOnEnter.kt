package app.ui.focus

import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties

/** When focus moves into this part of the screen, it goes to [focusRequester]'s element. */
fun Modifier.requestFocusOnEnter(focusRequester: FocusRequester): Modifier =
    focusProperties { onEnter = { focusRequester.requestFocus() } }
