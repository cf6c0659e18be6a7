package app.ui.button2

import androidx.compose.foundation.border
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import app.theme.LocalPalette
import app.theme.ThemeShapes

/**
 * A 3dp focus ring drawn in ThemeShapes.button, so it matches the clip ColoredButton uses.
 */
val DpadClickableModifier: @Composable Modifier.() -> Modifier = {
    border(
        3.dp,
        LocalPalette.current.text.primary,
        ThemeShapes.button,
    )
}
