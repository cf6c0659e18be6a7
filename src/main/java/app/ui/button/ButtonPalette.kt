package app.ui.button

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Color palette specification for buttons.
 */
sealed class ButtonPalette {
    /**
     * Resolve button background color.
     */
    @Composable
    abstract fun getBackground(): Color

    /**
     * Resolve button border color.
     */
    @Composable
    abstract fun getBorderColor(): Color

    /**
     * Resolve button content color used when enabled.
     */
    @Composable
    abstract fun getContentColor(): Color

    /**
     * Resolve ripple color.
     */
    @Composable
    abstract fun getRippleColor(): Color

    /**
     * Resolve content color used when disabled.
     */
    @Composable
    abstract fun getDisabledContentColor(): Color

    /**
     * Palette wrapper with an optional color override on top of [base].
     */
    data class CustomPalette(
        val base: ButtonPalette,
        val text: Color?
    ) : ButtonPalette() {
        /**
         * Every color except the disabled content color comes straight from base.
         */
        @Composable
        override fun getBackground(): Color = base.getBackground()

        @Composable
        override fun getBorderColor(): Color = base.getBorderColor()

        @Composable
        override fun getContentColor(): Color = base.getContentColor()

        @Composable
        override fun getRippleColor(): Color = base.getRippleColor()

        /**
         * When set, text replaces only the disabled content color, and null keeps base's value.
         * Nested wrappers resolve inward until a non-null override or a non-custom palette is
         * reached.
         */
        @Composable
        override fun getDisabledContentColor(): Color = text
            ?: base.getDisabledContentColor()

        /**
         * Fields without a counterpart here are always printed as null.
         */
        override fun toString(): String =
            "Custom(base=" + base + ", customBackground=null, customText=" + text +
                ", customRipple=null, customDisabledBackground=null, customDisabledText=null, customIconPalette=null, customDisabledIconPalette=null)"
    }
}
