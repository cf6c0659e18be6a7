package app.recommendation.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import h2.i0_2
import h2.l0_2

class ConditionalModifier(
    val padding: i0_2
) {
    /**
     * Passes the given modifier and padding to l0_2.a.
     */
    @Composable
    operator fun invoke(modifier: Modifier): Modifier = l0_2.a(modifier, padding)
}
