/*
 * Attaches the held FocusRequester to the given modifier, so code that owns the requester can move
 * focus onto that element.
 */
package showcase.tv.presentation

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester

internal class ThenIfModifierLambda(
    private val modifierProvider: FocusRequester,
) {
    @Composable
    operator fun invoke(
        modifier: Modifier,
    ): Modifier {
        return modifier.focusRequester(modifierProvider)
    }
}
