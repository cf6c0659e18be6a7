/*
 * Draws a full-screen error state: a centred title and message above a single retry button, styled
 * from the theme's palette and typography locals.
 */
package errorscreen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import app.compose.ui2.SpacerHeight
import app.theme.LocalPalette
import app.theme.LocalTypography
import app.ui.button2.ColoredButton

/**
 * A whole-screen error: [title] and [message] centred, and a button with [buttonText] (focused at
 * once) whose click runs [content], the retry.
 */
@Composable
fun TvErrorScreen(
    content: () -> Unit,
    title: String,
    message: String,
    buttonText: String,
    modifier: Modifier = Modifier,
) {
    // fillMaxSize with centred arrangement and alignment puts the stack in the middle of the
    // screen, both vertically and horizontally.
    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(text = title, color = LocalPalette.current.text.primary, style = LocalTypography.current.title, textAlign = TextAlign.Center)
        SpacerHeight(8)
        Text(text = message, color = LocalPalette.current.text.secondary, style = LocalTypography.current.body, textAlign = TextAlign.Center)
        SpacerHeight(32)
        // autoFocus gives the button focus as it appears, so one press retries without first
        // moving to it; onClick runs the content lambda.
        ColoredButton(text = buttonText, onClick = content, autoFocus = true)
    }
}
