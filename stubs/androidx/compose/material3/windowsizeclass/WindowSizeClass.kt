// Stand-in for androidx.compose.material3:material3-window-size-class (not served by the registry):
// the window's width size class, computed from a window size in dp with the same breakpoints as the
// library (Compact < 600dp <= Medium < 840dp <= Expanded).
package androidx.compose.material3.windowsizeclass

import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp

@RequiresOptIn
annotation class ExperimentalMaterial3WindowSizeClassApi

@JvmInline
value class WindowWidthSizeClass private constructor(private val value: Int) : Comparable<WindowWidthSizeClass> {
    override fun compareTo(other: WindowWidthSizeClass): Int = value.compareTo(other.value)

    companion object {
        val Compact = WindowWidthSizeClass(0)
        val Medium = WindowWidthSizeClass(1)
        val Expanded = WindowWidthSizeClass(2)
    }
}

class WindowSizeClass private constructor(val widthSizeClass: WindowWidthSizeClass) {
    companion object {
        @ExperimentalMaterial3WindowSizeClassApi
        fun calculateFromSize(size: DpSize): WindowSizeClass {
            require(size.width >= 0.dp && size.height >= 0.dp) { "Window size must not be negative" }
            val width = when {
                size.width < 600.dp -> WindowWidthSizeClass.Compact
                size.width < 840.dp -> WindowWidthSizeClass.Medium
                else -> WindowWidthSizeClass.Expanded
            }
            return WindowSizeClass(width)
        }
    }
}
