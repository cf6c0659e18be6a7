/*
 * Holds a FocusRequester and, when invoked during composition, chains it onto the given Modifier
 * so that node can receive requested focus.
 */
package app.recommendation.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester

class ConditionalModifier(
    val padding: FocusRequester
) {
    /**
     * Adds the focus requester to the given modifier.
     */
    @Composable
    operator fun invoke(modifier: Modifier): Modifier = modifier.focusRequester(padding)
}
