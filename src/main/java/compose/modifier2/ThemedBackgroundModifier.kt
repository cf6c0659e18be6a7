/*
 * Adds a 2 dp border to the given modifier. The border uses the current palette's icon color and
 * the default spacing shape. The object is a function taking a modifier, a composer and an int. It
 * reads the palette through the composer and ends a replace group before returning the bordered
 * modifier.
 */
package compose.modifier2

import androidx.compose.foundation.border
import androidx.compose.runtime.ComposeCompilerApi
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.ThemeColors
import app.theme.ThemeDefaults
import app.theme.ThemeProvider
import app.tv.menu.TabFocusKt.applyFocus

object ThemedBackgroundModifier : Function3<Modifier, Composer, Int, Modifier> {

    @OptIn(InternalComposeApi::class, ComposeCompilerApi::class)
    override fun invoke(p0: Modifier, p1: Composer, p2: Int): Modifier {
        val modifier = p0
        val composer = p1
        val intValue: Number = p2
        applyFocus(intValue, modifier, "\$this\$composed", composer, -1582868489)
        var colors = composer.consume(ThemeProvider.LocalPalette) as ThemeColors
        val result = modifier.border(
            2.dp,
            colors.icon.color,
            ThemeDefaults.defaultSpacing.shape
        )
        // Ends a replace group on the composer after the border is built.
        composer.endReplaceGroup()
        return result
    }
}
