package app.ui.placeholder

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.ui2.SpacerHeight
import app.theme.LocalTypography
import app.ui.button2.ColoredButton
import app.ui.compose6.ColorSpec
import app.ui.compose6.Text

/**
 * A whole-screen message for an empty or failed list: its title, a hint under it, and a button
 * (e.g. to retry) that shows progress while [isLoading].
 */
@Composable
fun ErrorPlaceholder(
    title: String,
    subtitle: String,
    isLoading: Boolean,
    buttonText: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(text = title, color = ColorSpec.DefaultColor, style = LocalTypography.current.title)
        SpacerHeight(8.dp)
        Text(text = subtitle, color = ColorSpec.SecondaryColor, style = LocalTypography.current.body)
        SpacerHeight(24.dp)
        ColoredButton(text = buttonText, onClick = onClick, isLoading = isLoading, autoFocus = true)
    }
}
