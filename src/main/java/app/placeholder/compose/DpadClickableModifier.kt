package app.placeholder.compose

import androidx.compose.foundation.border
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.ThemeDefaults
import app.theme.ThemeProvider

// Border drawn around the item while it has D-pad focus.
internal val DpadClickableModifier: @Composable Modifier.() -> Modifier = {
    border(2.dp, ThemeProvider.LocalPalette.current.text.primary, ThemeDefaults.defaultSpacing.shape)
}
