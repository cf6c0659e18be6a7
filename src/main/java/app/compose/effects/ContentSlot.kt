/*
 * Abstract slot whose subclasses supply composable content for a given modifier.
 */
package app.compose.effects

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

abstract class ContentSlot3 {
    @Composable
    abstract fun renderContent(modifier: Modifier)
}
