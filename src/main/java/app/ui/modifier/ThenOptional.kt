package app.ui.modifier

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** Adds [block] for [value] when there is one; with null the modifier stays as it is. */
@Composable
fun <T : Any> Modifier.thenOptional(value: T?, block: @Composable Modifier.(T) -> Modifier): Modifier =
    if (value == null) this else block(value)
