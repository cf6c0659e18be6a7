/*
 * Supplies the toolbar's colors: the background, the back button colors and the title text color.
 * The getters are composable and read theme composition locals, so values follow the active
 * palette. Accent is the only variant shown.
 */
package app.toolbar2

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.theme.LocalPalette
import ui.iconbutton.ButtonColors
import app.ui.compose6.ColorSpec

public sealed class ToolbarTheme {

    @Composable
    public abstract fun getContentColor(): Color

    @Composable
    public abstract fun getIconStyle(): ButtonColors

    @Composable
    public abstract fun getProgressStyle(): ColorSpec

    /**
     * The background comes from the palette's primary background, while button colors and text
     * color are fixed specs rather than palette reads.
     */
    public data object Accent : ToolbarTheme() {

        @Composable
        override fun getContentColor(): Color = LocalPalette.current.background.primary

        @Composable
        override fun getIconStyle(): ButtonColors = ButtonColors.Constant

        @Composable
        override fun getProgressStyle(): ColorSpec = ColorSpec.PrimaryColor
    }
}
