package k0

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.width
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/**
 * Size modifiers taking dp as plain floats.
 */
object DpSizeModifiers {
    /** The modifier with its width set to [width] dp. */
    @JvmStatic
    fun l(modifier: Modifier, width: Float): Modifier = modifier.width(Dp(width))

    /** The modifier with its height set to [height] dp. */
    @JvmStatic
    fun d(modifier: Modifier, height: Float): Modifier = modifier.height(Dp(height))

    /** The modifier filling [fraction] of the incoming maximum width and height. */
    @JvmStatic
    fun c(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxSize(fraction)

    /** The modifier with its width and height set to [size] dp. */
    @JvmStatic
    fun h(modifier: Modifier, size: Float): Modifier = modifier.size(Dp(size))

    /** The modifier with its width capped at [maxWidth] dp. */
    @JvmStatic
    fun m(modifier: Modifier, maxWidth: Float): Modifier = modifier.widthIn(max = Dp(maxWidth))
}
