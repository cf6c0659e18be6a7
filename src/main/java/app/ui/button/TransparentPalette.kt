/*
 * Gives buttons a transparent background and border while label and ripple colors still come from
 * the current ThemeProvider.LocalPalette.
 */
package app.ui.button

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.theme.ThemeProvider

/**
 * Transparent button backgrounds while reusing theme colors for content.
 */
object TransparentPalette : ButtonPalette() {
    /**
     * ProgressButton still draws the shape with this color, so nothing shows behind the content.
     */
    @Composable
    override fun getBackground(): Color = Color.Transparent

    @Composable
    override fun getBorderColor(): Color = Color.Transparent

    @Composable
    override fun getContentColor(): Color =
        ThemeProvider.LocalPalette.current.text.text

    @Composable
    override fun getRippleColor(): Color =
        ThemeProvider.LocalPalette.current.overlay.text

    @Composable
    override fun getDisabledContentColor(): Color =
        ThemeProvider.LocalPalette.current.text.muted
}
