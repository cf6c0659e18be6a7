/*
 * Builds a clickable modifier on its own interaction source and watches that source's focus state.
 * While focus is held, the focused-only styling is chained after the clickable.
 */
package app.ui.dpad

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role

/**
 * Focusable and clickable with the remote's centre key (or a touch); while focused,
 * [focusedModifier] is added.
 */
@Composable
fun Modifier.dpadClickable(
    focusedModifier: (@Composable Modifier.() -> Modifier)? = null,
    role: Role? = null,
    enabled: Boolean = true,
    onClick: () -> Unit,
): Modifier {
    val interactions = remember { MutableInteractionSource() }
    val focused by interactions.collectIsFocusedAsState()
    // Passing the remembered source makes the clickable's focus events drive focused. The null
    // indication leaves any focus look to focusedModifier.
    val clickable = clickable(interactions, null, enabled, null, role, onClick)
    return if (focused && focusedModifier != null) clickable.focusedModifier() else clickable
}
