package highlight

import androidx.compose.foundation.border
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.ThemeDefaults
import app.theme.ThemeProvider

/**
 * While [enabled], outlines the item in the palette's highlight colour, in the shape of the focus
 * border of the app cards; otherwise the modifier stays as it is.
 */
@Composable
fun Modifier.highlight(enabled: Boolean): Modifier =
    if (enabled) border(2.dp, ThemeProvider.LocalPalette.current.icon.highlight, ThemeDefaults.defaultSpacing.shape) else this
