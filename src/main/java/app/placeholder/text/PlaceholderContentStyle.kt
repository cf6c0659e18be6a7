/*
 * Supplies the title and description colours for placeholder texts; the content composables call
 * the resolve methods during composition and pass the results to Text.
 */
package app.placeholder.text

import androidx.compose.runtime.Composable
import app.ui.compose6.ColorSpec

public sealed class PlaceholderContentStyle {

    /**
     * These return types narrow every implementation to ColorSpec.DefaultColor for titles and
     * ColorSpec.TertiaryColor for descriptions.
     */
    @Composable
    public abstract fun resolveTitleColor(): ColorSpec.DefaultColor

    @Composable
    public abstract fun resolveDescriptionColor(): ColorSpec.TertiaryColor

    /**
     * A singleton whose equals accepts any instance of its type and whose hashCode is a fixed
     * constant, so every use compares equal.
     */
    public object DefaultPlaceholderContentStyle : PlaceholderContentStyle() {

        override fun toString(): String = "Default"

        override fun equals(other: Any?): Boolean = this === other || other is DefaultPlaceholderContentStyle

        override fun hashCode(): Int = -908653676

        @Composable
        override fun resolveTitleColor(): ColorSpec.DefaultColor = ColorSpec.DefaultColor

        @Composable
        override fun resolveDescriptionColor(): ColorSpec.TertiaryColor = ColorSpec.TertiaryColor
    }
}
