package app.placeholder.text

import androidx.compose.runtime.Composable
import app.ui.compose6.ColorSpec as TextColor

public sealed class PlaceholderContentStyle {

    /**
     * These return types narrow every implementation to TextColor.DefaultColor for titles and
     * TextColor.TertiaryColor for descriptions.
     */
    @Composable
    public abstract fun resolveTitleColor(): TextColor.DefaultColor

    @Composable
    public abstract fun resolveDescriptionColor(): TextColor.TertiaryColor

    public object DefaultPlaceholderContentStyle : PlaceholderContentStyle() {

        override fun toString(): String = "Default"

        override fun equals(other: Any?): Boolean = this === other || other is DefaultPlaceholderContentStyle

        /**
         * A constant hash stays consistent with equals, which treats every instance as equal.
         */
        override fun hashCode(): Int = -908653676

        @Composable
        override fun resolveTitleColor(): TextColor.DefaultColor = TextColor.DefaultColor

        @Composable
        override fun resolveDescriptionColor(): TextColor.TertiaryColor = TextColor.TertiaryColor
    }
}
