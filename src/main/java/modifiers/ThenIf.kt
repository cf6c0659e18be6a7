package modifiers

import androidx.compose.ui.Modifier

/**
 * This modifier followed by the one block builds, when condition holds; else this modifier as it is.
 * Inline, so a composable caller may read composition values inside block.
 */
inline fun Modifier.thenIf(condition: Boolean, block: Modifier.() -> Modifier): Modifier =
    if (condition) then(Modifier.block()) else this
