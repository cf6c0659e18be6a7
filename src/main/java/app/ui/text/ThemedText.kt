/*
 * Maps a TextTone to a colour from the palette's text colours and draws Material text in that
 * colour. The given style supplies everything except the colour.
 */
package app.ui.text

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import app.theme.LocalPalette

/** Which palette colour a text takes. */
enum class TextTone {
    Default,
    Selected,
    OnAccent,
}

/** Text in the palette colour of its [tone]. */
@Composable
fun ThemedText(
    text: String,
    modifier: Modifier = Modifier,
    tone: TextTone = TextTone.Default,
    style: TextStyle,
    maxLines: Int = Int.MAX_VALUE,
) {
    val colors = LocalPalette.current.text
    // This when covers all three tones, so adding a tone fails to compile until it is given a
    // palette colour here.
    val color = when (tone) {
        TextTone.Default -> colors.primary
        TextTone.Selected -> colors.accent
        TextTone.OnAccent -> colors.quaternaryConstant
    }
    // The explicit color takes precedence over any colour set in style.
    Text(text = text, modifier = modifier, color = color, style = style, maxLines = maxLines)
}
