/*
 * Maps D-pad up and down presses to animated scrolls of a ScrollState, and serves as a key event
 * callback whose result says whether the event was consumed.
 */
package dpad

import androidx.compose.foundation.ScrollState
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.type
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class DpadKeyHandler(
    private val scope: CoroutineScope,
    private val scrollState: ScrollState,
    private val scrollStep: Float,
) : (KeyEvent) -> Boolean {

    override fun invoke(keyEvent: KeyEvent): Boolean {
        // Both key-down and key-up of these arrows return true, so the whole press is consumed,
        // but only key-down starts a scroll; each key-down launches its own coroutine in scope.
        return when (keyEvent.key) {
            Key.DirectionDown -> {
                if (keyEvent.type == KeyEventType.KeyDown) {
                    scope.launch { DpadScrollForward(scrollState, scrollStep)() }
                }
                true
            }

            Key.DirectionUp -> {
                if (keyEvent.type == KeyEventType.KeyDown) {
                    scope.launch { DpadScrollBackward(scrollState, scrollStep)() }
                }
                true
            }

            else -> false
        }
    }

}
