package app.recommendation.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester as i0_2
import androidx.compose.ui.focus.focusRequester

class ConditionalModifier(
    val padding: i0_2
) {
    /**
     * Adds the focus requester to the given modifier.
     */
    @Composable
    operator fun invoke(modifier: Modifier): Modifier = modifier.focusRequester(padding)
}
