/*
 * Attaches the given FocusRequester to a Modifier so it can move focus there.
 */
package search.tv.presentation

import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester

internal class ThenIfLambda(private val modifierScope: FocusRequester) {
    fun invoke(it: Modifier): Modifier = it.focusRequester(modifierScope)
}
