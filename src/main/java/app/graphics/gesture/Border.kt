package app.graphics.gesture

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.layer.GraphicsLayer

/**
 * The backdrop that a backdrop blur reads: the recorded content behind the blurred elements
 * ([layer]) and where that content sits in the root ([positionInRoot]). Elements bound to one
 * state blur the same backdrop.
 */
class Border {
    var layer: GraphicsLayer? = null
    var positionInRoot: Offset = Offset.Zero
}
