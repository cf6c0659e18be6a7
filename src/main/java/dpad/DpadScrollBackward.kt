/*
 * Scrolls a ScrollState back by one step with a spring animation, suspending until the scroll
 * ends.
 */
package dpad

import androidx.compose.animation.core.spring
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.gestures.animateScrollBy

internal class DpadScrollBackward(
    private val scrollState: ScrollState,
    private val scrollStep: Float,
) {

    suspend operator fun invoke() {
        // The negated step moves toward the start, e.g. step 100 scrolls by -100 px.
        scrollState.animateScrollBy(-scrollStep, spring())
    }
}
