/*
 * Indicator built from three floats wrapped as Dp in Compose state. indicatorSize reads the start
 * value, and buildModifier binds layer and draw blocks to this instance.
 */
package app.compose.effects

import androidx.compose.runtime.mutableStateOf
import ui.graphics.DrawingModifiers
import graphics.ShadowModifiers
import androidx.compose.ui.Modifier
import units.Dp

class DpInsets(start144: Float, top144: Float, end144: Float) : IndicatorBase() {
    val startDp = mutableStateOf(Dp(start144))
    val topDp = mutableStateOf(Dp(top144))
    val endDp = mutableStateOf(Dp(end144))
    override val indicatorSize: Float
        get() = startDp.value.value

    override fun buildModifier(): Modifier {
        // The layer block goes onto the bare Modifier first, and the draw block wraps that result.
        return DrawingModifiers.draw(
                ShadowModifiers.layer(Modifier, LayerBlock(0, this)),
                DrawBlock(0, this),
            )
    }
}
