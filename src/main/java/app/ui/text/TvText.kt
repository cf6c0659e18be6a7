package app.ui.text

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import app.theme.LocalTypography
import app.ui.compose6.ColorSpec
import app.ui.compose6.Text

/** The role a text plays on a TV screen; it gives the text's style unless one is passed. */
enum class TextSize {
    Title;

    @Composable
    fun style(): TextStyle = when (this) {
        Title -> LocalTypography.current.title
    }
}

/** A text of the palette's default colour, in the style of its [size] unless [style] is given. */
@Composable
fun TvText(
    text: String,
    modifier: Modifier = Modifier,
    size: TextSize = TextSize.Title,
    style: TextStyle = size.style(),
    maxLines: Int = Int.MAX_VALUE,
) {
    Text(text = text, modifier = modifier, color = ColorSpec.DefaultColor, style = style, maxLines = maxLines)
}
