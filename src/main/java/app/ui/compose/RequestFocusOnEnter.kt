package app.ui.compose

import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties

/**
 * When focus enters this element from outside, it goes through [requester] (the element the caller
 * marks as the entry point). A request that re-enters through the same element is left to the
 * default focus search.
 */
fun Modifier.requestFocusOnEnter(requester: FocusRequester): Modifier = composed {
    val redirecting = remember { booleanArrayOf(false) }
    focusProperties {
        onEnter = {
            if (!redirecting[0]) {
                redirecting[0] = true
                try {
                    if (!requester.requestFocus()) cancelFocusChange()
                } finally {
                    redirecting[0] = false
                }
            }
        }
    }
}
