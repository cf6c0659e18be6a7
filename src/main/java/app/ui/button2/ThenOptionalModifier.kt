/*
 * Attaches the given callback as an onFocused handler on the modifier.
 */
package app.ui.button2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import app.ui.focus.onFocused

val ThenOptionalModifier: @Composable Modifier.(() -> Unit) -> Modifier = {
    onFocused(it)
}
