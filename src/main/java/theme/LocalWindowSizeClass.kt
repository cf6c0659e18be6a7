package theme

import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.runtime.staticCompositionLocalOf

/**
 * The window's size class; the app theme provides it, and reading it outside the theme throws.
 */
val LocalWindowSizeClass = staticCompositionLocalOf<WindowSizeClass> {
    throw IllegalStateException("CompositionLocal WindowSizeClass not present")
}
