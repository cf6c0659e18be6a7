package modifiers

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier

/**
 * What list items add to their own modifier; by default nothing.
 */
val LocalItemModifier = staticCompositionLocalOf<Modifier.() -> Modifier> { { this } }
