package k0

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/**
 * Size modifiers taking dp as plain floats.
 */
object p1_2 {
    /** The modifier with its width set to [width] dp. */
    @JvmStatic
    fun l(modifier: Modifier, width: Float): Modifier = modifier.width(Dp(width))

    /** The modifier with its height set to [height] dp. */
    @JvmStatic
    fun d(modifier: Modifier, height: Float): Modifier = modifier.height(Dp(height))
}
