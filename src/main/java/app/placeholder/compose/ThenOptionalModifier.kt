/*
 * Applies highlight to the modified element, passing on the given enabled flag.
 */
package app.placeholder.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import highlight.highlight

internal val ThenOptionalModifier: @Composable Modifier.(Boolean) -> Modifier = { enabled ->
    highlight(enabled)
}
