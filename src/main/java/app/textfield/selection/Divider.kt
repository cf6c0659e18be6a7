package app.textfield.selection

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.market.FeatureFlags
import app.ui4.DividerLine

/** Thin separator line, by default in the theme's separator color. */
@Composable
fun Divider(
    modifier: Modifier = Modifier,
    color: Long = FeatureFlags.colorScheme.current.separator.color,
    thickness: Dp = 0.5.dp,
    indent: Dp = 0.dp,
) {
    // Arguments are passed by position, so their order must match DividerLine's parameters.
    DividerLine(modifier, color, thickness, indent)
}
