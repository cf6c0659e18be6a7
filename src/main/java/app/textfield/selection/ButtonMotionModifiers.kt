package app.textfield.selection

import androidx.compose.ui.Modifier

/**
 * Immutable container for the modifiers that drive a button's motion.
 */
data class ButtonMotionModifiers(
    val content: Modifier,        // applied to the button content
    val width: Modifier           // applied to the button width
)
