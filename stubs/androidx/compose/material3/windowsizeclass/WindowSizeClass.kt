// Stand-in for androidx.compose.material3:material3-window-size-class (not served by the registry):
// the window size classes, computed from a window size in dp with the same breakpoints as the library
// (width: Compact < 600dp <= Medium < 840dp <= Expanded; height: Compact < 480dp <= Medium < 900dp <= Expanded).
package androidx.compose.material3.windowsizeclass

import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp

@RequiresOptIn
annotation class ExperimentalMaterial3WindowSizeClassApi

@JvmInline
value class WindowWidthSizeClass private constructor(private val value: Int) : Comparable<WindowWidthSizeClass> {
    override fun compareTo(other: WindowWidthSizeClass): Int = value.compareTo(other.value)

    override fun toString(): String = "WindowWidthSizeClass." + when (this) {
        Compact -> "Compact"
        Medium -> "Medium"
        else -> "Expanded"
    }

    companion object {
        val Compact = WindowWidthSizeClass(0)
        val Medium = WindowWidthSizeClass(1)
        val Expanded = WindowWidthSizeClass(2)
    }
}

@JvmInline
value class WindowHeightSizeClass private constructor(private val value: Int) : Comparable<WindowHeightSizeClass> {
    override fun compareTo(other: WindowHeightSizeClass): Int = value.compareTo(other.value)

    companion object {
        val Compact = WindowHeightSizeClass(0)
        val Medium = WindowHeightSizeClass(1)
        val Expanded = WindowHeightSizeClass(2)
    }
}

class WindowSizeClass private constructor(
    val widthSizeClass: WindowWidthSizeClass,
    val heightSizeClass: WindowHeightSizeClass,
) {
    override fun equals(other: Any?): Boolean =
        other is WindowSizeClass && widthSizeClass == other.widthSizeClass && heightSizeClass == other.heightSizeClass

    override fun hashCode(): Int = 31 * widthSizeClass.hashCode() + heightSizeClass.hashCode()

    override fun toString(): String = "WindowSizeClass($widthSizeClass, $heightSizeClass)"

    companion object {
        @ExperimentalMaterial3WindowSizeClassApi
        fun calculateFromSize(size: DpSize): WindowSizeClass {
            require(size.width >= 0.dp && size.height >= 0.dp) { "Window size must not be negative" }
            val width = when {
                size.width < 600.dp -> WindowWidthSizeClass.Compact
                size.width < 840.dp -> WindowWidthSizeClass.Medium
                else -> WindowWidthSizeClass.Expanded
            }
            val height = when {
                size.height < 480.dp -> WindowHeightSizeClass.Compact
                size.height < 900.dp -> WindowHeightSizeClass.Medium
                else -> WindowHeightSizeClass.Expanded
            }
            return WindowSizeClass(width, height)
        }
    }
}
