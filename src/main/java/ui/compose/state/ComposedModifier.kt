/*
 * Adds a clickable that drops clicks arriving sooner than debounceTime milliseconds after the last
 * accepted one, timed with SystemClock.elapsedRealtime.
 */
package ui.compose.state

import android.os.SystemClock
import androidx.compose.foundation.Indication
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.semantics.Role

fun Modifier.componentClickable(
    state: MutableInteractionSource? = null,
    colors: Indication? = null,
    tag: String? = null,
    semantics: Role? = null,
    debounceTime: Long,
    onClick: () -> Unit
) = composed {
    val leastClick = remember { LongHolder() }
    val clickState = state ?: remember { MutableInteractionSource() }
    val ownColors = colors ?: LocalIndication.current
    // The last accepted time is kept in a remembered LongHolder that starts at 0, and only
    // accepted clicks update it. With debounceTime 500, a click at 10_000 runs, one at 10_300 is
    // dropped (300 < 500), and one at 10_600 runs.
    val debouncedOnClick = remember(leastClick, debounceTime, onClick) {
        {
            val current = SystemClock.elapsedRealtime()
            if ((current - leastClick.value) >= debounceTime) {
                leastClick.value = current
                onClick()
            }
        }
    }
    clickable(clickState, ownColors, true, tag, semantics, debouncedOnClick)
}
