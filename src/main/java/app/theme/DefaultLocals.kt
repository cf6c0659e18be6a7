/*
 * Declares a static composition local carrying a WindowSizeClasses value. Reading it with no
 * provider above throws "No defaults".
 */
package app.theme

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

object DefaultLocals {

    val localDefaults: ProvidableCompositionLocal<l1.WindowSizeClasses> =
        staticCompositionLocalOf { error("No defaults") }
}
