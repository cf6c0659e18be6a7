/*
 * Describes button padding, shape, spacing and label style as composable getters that
 * ProgressButton, ButtonContainer and IconButton read during composition. MediumSize returns fixed
 * dp values, a shape from ThemeDefaults and a text style from the current typography local.
 * CustomSize wraps another size and answers from its own non-null overrides for minimum width,
 * minimum height, shape and text style, delegating every other getter to base.
 */
package app.ui.button

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme.ThemeDefaults
import app.theme.ThemeProvider

/**
 * Size specification for buttons.
 */
sealed class ButtonSize {
    /**
     * Resolve horizontal content padding.
     */
    @Composable
    abstract fun getHorizontalPadding(): Dp

    /**
     * Resolve vertical content padding.
     */
    @Composable
    abstract fun getVerticalPadding(): Dp

    @Composable
    abstract fun getMinWidth(): Dp

    @Composable
    abstract fun getMinHeight(): Dp

    /**
     * Resolve button shape.
     */
    @Composable
    abstract fun getShape(): Shape

    /**
     * Resolve the spacing between the button's content items.
     */
    @Composable
    abstract fun getIconSize(): Dp

    /**
     * Resolve text style for button labels.
     */
    @Composable
    abstract fun getTextStyle(): TextStyle

    /**
     * Medium button size.
     */
    data object MediumSize : ButtonSize() {
        /**
         * Example: ProgressButton pads content 12.dp left and right and 4.dp top and bottom inside
         * the pill background.
         */
        @Composable
        override fun getHorizontalPadding(): Dp = 12.dp

        @Composable
        override fun getVerticalPadding(): Dp = 4.dp

        @Composable
        override fun getMinWidth(): Dp = 32.dp

        @Composable
        override fun getMinHeight(): Dp = 77.dp

        @Composable
        override fun getShape(): Shape = ThemeDefaults.pillShape

        /**
         * ButtonContainer uses this value as the spacedBy gap between row children, not as an icon
         * dimension.
         */
        @Composable
        override fun getIconSize(): Dp = 4.dp

        /**
         * Read from ThemeProvider.LocalTypography, so it must run inside a composition; IconButton
         * copies it with a state-dependent color.
         */
        @Composable
        override fun getTextStyle(): TextStyle = ThemeProvider.LocalTypography.current
            .subheadline20

        /**
         * Appears as the base part when a wrapping CustomSize is printed, for example
         * Custom(base=Medium, ...).
         */
        override fun toString(): String = "Medium"
    }

    /**
     * Size wrapper with optional overrides on top of [base].
     */
    data class CustomSize(
        val base: ButtonSize,
        val minWidth: Dp?,
        val minHeight: Dp?,
        val shape: Shape? = null,
        val textStyle: TextStyle?
    ) : ButtonSize() {
        /**
         * Padding and spacing always come from base; only the four nullable fields can override
         * anything.
         */
        @Composable
        override fun getHorizontalPadding(): Dp = base.getHorizontalPadding()

        @Composable
        override fun getVerticalPadding(): Dp = base.getVerticalPadding()

        /**
         * Example: CustomSize(MediumSize, minWidth = null, minHeight = 48.dp, textStyle = null)
         * reports 32.dp from MediumSize and 48.dp from its own field.
         */
        @Composable
        override fun getMinWidth(): Dp = minWidth ?: base.getMinWidth()

        @Composable
        override fun getMinHeight(): Dp = minHeight ?: base.getMinHeight()

        @Composable
        override fun getShape(): Shape = shape ?: base.getShape()

        @Composable
        override fun getIconSize(): Dp = base.getIconSize()

        @Composable
        override fun getTextStyle(): TextStyle = textStyle ?: base.getTextStyle()

        /**
         * Only base, minWidth, minHeight, shape and textStyle vary here; every other "=null" entry
         * is fixed text.
         */
        override fun toString(): String =
            "Custom(base=" + base + ", customMinWidth=" + minWidth + ", customMinHeight=" + minHeight +
                ", customInternalHorizontalPadding=null, customInternalVerticalPadding=null, customSideContentPadding=null, customContentSize=null, customProgressIndicatorStrokeWidth=null, customProgressButtonWidth=null, customShape=" +
                shape + ", customTextStyle=" + textStyle + ", customIconForm=null)"
    }
}
