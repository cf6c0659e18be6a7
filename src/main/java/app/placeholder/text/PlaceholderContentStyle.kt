package app.placeholder.text

import androidx.compose.runtime.Composable
import text.TextColor

public sealed class PlaceholderContentStyle {

    /**
     * These return types narrow every implementation to TextColor.Default for titles and
     * TextColor.Tertiary for descriptions.
     */
    @Composable
    public abstract fun resolveTitleColor(): TextColor.Default

    @Composable
    public abstract fun resolveDescriptionColor(): TextColor.Tertiary

    public object DefaultPlaceholderContentStyle : PlaceholderContentStyle() {

        override fun toString(): String = "Default"

        override fun equals(other: Any?): Boolean = this === other || other is DefaultPlaceholderContentStyle

        /**
         * A constant hash stays consistent with equals, which treats every instance as equal.
         */
        override fun hashCode(): Int = -908653676

        @Composable
        override fun resolveTitleColor(): TextColor.Default = TextColor.Default

        @Composable
        override fun resolveDescriptionColor(): TextColor.Tertiary = TextColor.Tertiary
    }
}
