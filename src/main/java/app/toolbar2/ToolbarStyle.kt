/*
 * Defines the toolbar's dimensions and text style. Float getters return plain numbers that the
 * layout turns into dp. The icon gaps are window-size-aware providers, and those getters and the
 * text style are composable. SingleLine is the only variant shown.
 */
package app.toolbar2

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import app.windowsize.WindowSizeAwareProvider
import app.theme.LocalTypography

public sealed class ToolbarStyle {

    public abstract fun getHeight(): Float

    @Composable
    public abstract fun getLeadingIcon(): WindowSizeAwareProvider<Dp>

    public abstract fun getPaddingHorizontal(): Float

    /**
     * A value above 1 is what allows toolbar to switch to the two-row layout.
     */
    public abstract fun getMaxLines(): Int

    public abstract fun getMinHeight(): Float

    @Composable
    public abstract fun getTrailingIcon(): WindowSizeAwareProvider<Dp>

    @Composable
    public abstract fun getTextStyle(): TextStyle

    public abstract fun getSpacing(): Float

    /**
     * With maxLines 1, this style never expands. Its 64 minimum height equals the 48 row height
     * plus 8 of vertical spacing above and below.
     */
    public data object SingleLine : ToolbarStyle() {

        private const val maxLines = 1

        private const val spacing = 8f

        /**
         * Reusing spacing makes the gap after the leading content equal the vertical padding, 8.
         */
        private const val paddingHorizontal = spacing

        private const val minHeight = 64f

        private const val height = 48f

        override fun getHeight(): Float = height

        @Composable
        override fun getLeadingIcon(): WindowSizeAwareProvider<Dp> = SpacingTokens.compactSpacing

        override fun getPaddingHorizontal(): Float = paddingHorizontal

        override fun getMaxLines(): Int = maxLines

        override fun getMinHeight(): Float = minHeight

        @Composable
        override fun getTrailingIcon(): WindowSizeAwareProvider<Dp> = SpacingTokens.regularSpacing

        @Composable
        override fun getTextStyle(): TextStyle = LocalTypography.current.headline10

        override fun getSpacing(): Float = spacing
    }
}
