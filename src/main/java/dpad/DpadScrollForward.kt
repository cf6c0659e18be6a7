/*
 * Scrolls a ScrollState forward by one step with a spring animation, suspending until it ends.
 */
package dpad

import androidx.compose.animation.core.spring
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.gestures.animateScrollBy

internal class DpadScrollForward(
    private val scrollState: ScrollState,
    private val scrollStep: Float,
) {

    suspend operator fun invoke() {
        // A positive step moves toward the end of the content.
        scrollState.animateScrollBy(scrollStep, spring())
    }
}
