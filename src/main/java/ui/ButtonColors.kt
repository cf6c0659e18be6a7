package ui

import j2.BoxedColor
import androidx.compose.runtime.State
import androidx.compose.runtime.Composable

/**
 * Color configuration for buttons based on their enabled state.
 */
interface ButtonColors {
    /**
     * Container color for the given enabled state.
     */
    @Composable
    fun enabledColor(enabled: Boolean): State<BoxedColor>
    
    /**
     * Content color for the given enabled state.
     */
    @Composable
    fun disabledColor(enabled: Boolean): State<BoxedColor>
}
