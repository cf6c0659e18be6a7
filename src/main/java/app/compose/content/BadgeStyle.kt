/*
 * Size presets for badges. M is 18 dp square with caption10 text and L is 24 dp square with
 * subheadline10 text, and both use a 1 dp border, 4 dp side padding and the pill shape. Custom
 * wraps another style and can replace its side padding. Getters marked Composable may read theme
 * composition locals, as textStyle does, so they can only be read during composition.
 */
package app.compose.content

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme.ThemeDefaults
import app.theme.ThemeProvider

sealed class BadgeStyle {

    abstract val borderThickness: Dp

    @get:Composable
    abstract val horizontalInternalPaddings: Dp

    @get:Composable
    abstract val height: Dp

    @get:Composable
    abstract val width: Dp

    abstract val shape: Shape

    @get:Composable
    abstract val textStyle: TextStyle

    data object M : BadgeStyle() {

        override val borderThickness: Dp = 1.dp

        override val horizontalInternalPaddings: Dp @Composable get() = 4.dp

        override val width: Dp @Composable get() = 18.dp

        override val height: Dp @Composable get() = 18.dp

        override val shape: Shape = ThemeDefaults.pillShape

        override val textStyle: TextStyle @Composable get() = ThemeProvider.LocalTypography.current.caption10

        override fun toString(): String = "M"
    }

    data object L : BadgeStyle() {

        override val borderThickness: Dp = 1.dp

        override val horizontalInternalPaddings: Dp @Composable get() = 4.dp

        override val width: Dp @Composable get() = 24.dp

        override val height: Dp @Composable get() = 24.dp

        override val shape: Shape = ThemeDefaults.pillShape

        override val textStyle: TextStyle @Composable get() = ThemeProvider.LocalTypography.current.subheadline10

        override fun toString(): String = "L"
    }

    /**
     * Every metric except the side padding is taken from base, so nested Customs resolve through
     * the chain. For example, Custom(L, null, 8.dp) is 24 dp wide and high with 8 dp padding.
     */
    data class Custom(
        val base: BadgeStyle,
        val customMaxWidth: Dp?,
        val customHorizontalInternalPaddings: Dp?
    ) : BadgeStyle() {

        override val borderThickness: Dp
            get() = base.borderThickness

        override val horizontalInternalPaddings: Dp
            /**
             * A null override falls back to base, so Custom(M, null, null) pads like M at 4 dp.
             */
            @Composable get() = customHorizontalInternalPaddings ?: base.horizontalInternalPaddings

        override val height: Dp
            @Composable get() = base.height

        override val width: Dp
            @Composable get() = base.width

        override val shape: Shape
            get() = base.shape

        override val textStyle: TextStyle
            @Composable get() = base.textStyle

        // The custom fields shown as null in toString() count as zero in the hash
        override fun hashCode(): Int {
            // Combines the same three constructor properties that the generated equals compares,
            // so equal Customs hash alike, and Int multiplication wraps on overflow. With both
            // custom values null, the result is base.hashCode() * 29791 * 28629151.
            val result = (base.hashCode() * 29791 + (customMaxWidth?.hashCode() ?: 0)) * 28629151
            return result + (customHorizontalInternalPaddings?.hashCode() ?: 0)
        }

        /**
         * Besides base and the two custom values, six further names are printed, each always with
         * the value null.
         */
        override fun toString(): String {
            return "Custom(" +
                    "base=$base, " +
                    "customWidth=${null}, " +
                    "customHeight=${null}, " +
                    "customMaxWidth=$customMaxWidth, " +
                    "customHasText=${null}, " +
                    "customTextStyle=${null}, " +
                    "customShape=${null}, " +
                    "customBorderThickness=${null}, " +
                    "customHorizontalInternalPaddings=$customHorizontalInternalPaddings" +
                    ")"
        }
    }
}
