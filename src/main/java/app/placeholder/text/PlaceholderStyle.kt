/*
 * Describes placeholder sizing and typography: illustration size and max width as Float values,
 * plus the title and description text styles. DefaultPlaceholderStyle fixes these at 180 and 360
 * and reads body10 and headline20 from LocalTypography. CustomPlaceholderStyle overrides the
 * illustration size or the title style when one is given and delegates everything else to the
 * default.
 */
package app.placeholder.text

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import app.theme.LocalTypography

public sealed class PlaceholderStyle {

    @Composable
    public abstract fun resolveIllustrationSize(): Float

    @Composable
    public abstract fun resolveDescriptionStyle(): TextStyle

    @Composable
    public abstract fun resolveTitleStyle(): TextStyle

    @Composable
    public abstract fun resolveMaxWidth(): Float

    public class CustomPlaceholderStyle(
        private val customIllustrationSize: Dp?,
        private val customTitleStyle: TextStyle?
    ) : PlaceholderStyle() {

        /**
         * This is the default object for every instance, so base never differs between instances
         * and only the two custom values decide equality.
         */
        private val base: PlaceholderStyle = DefaultPlaceholderStyle

        @Composable
        override fun resolveDescriptionStyle(): TextStyle = base.resolveDescriptionStyle()

        /**
         * A non-null Dp contributes its raw value, so 120.dp resolves to 120f; null falls back to
         * 180f.
         */
        @Composable
        override fun resolveIllustrationSize(): Float = customIllustrationSize?.value ?: base.resolveIllustrationSize()

        @Composable
        override fun resolveTitleStyle(): TextStyle = customTitleStyle ?: base.resolveTitleStyle()

        @Composable
        override fun resolveMaxWidth(): Float = base.resolveMaxWidth()

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is CustomPlaceholderStyle) {
                return false
            }
            return base == other.base &&
                customIllustrationSize == other.customIllustrationSize &&
                customTitleStyle == other.customTitleStyle
        }

        override fun hashCode(): Int {
            // Worked example: with the default base and both custom values null, result is
            // 1503370961 * 31 * 31 with Int overflow wrapping, and the return is result * 923521,
            // which also wraps.
            val result = (base.hashCode() * 31 + (customIllustrationSize?.value?.hashCode() ?: 0)) * 31
            // 923521 == 31^4, one factor for each of the four settings reported as null by toString
            return (result + (customTitleStyle?.hashCode() ?: 0)) * 923521
        }

        override fun toString(): String =
            "Custom(base=$base, customIllustrationSize=$customIllustrationSize, customTitleStyle=$customTitleStyle" +
                ", customTitleMaxLines=null, customDescriptionStyle=null, customDescriptionMaxLines=null, customMaxWidth=null)"
    }

    /**
     * A singleton with fixed equality and hash, used as the base of every CustomPlaceholderStyle.
     */
    public object DefaultPlaceholderStyle : PlaceholderStyle() {

        public val defaultLines: Int = 2

        override fun toString(): String = "Default"

        override fun equals(other: Any?): Boolean = this === other || other is DefaultPlaceholderStyle

        override fun hashCode(): Int = 1503370961

        @Composable
        override fun resolveDescriptionStyle(): TextStyle = LocalTypography.current.body10

        @Composable
        override fun resolveTitleStyle(): TextStyle = LocalTypography.current.headline20

        @Composable
        override fun resolveIllustrationSize(): Float = 180F

        @Composable
        override fun resolveMaxWidth(): Float = 360F
    }
}
