package app.ui.text

import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import app.theme.LocalTypography
import app.ui.compose6.ColorSpec

/** How a text is aligned in its line. */
enum class AppTextAlign(val textAlign: TextAlign) {
    Start(TextAlign.Start),
    Center(TextAlign.Center),
}

/** A text colour of the palette's text roles. */
enum class AppTextColor(val spec: ColorSpec) {
    Default(ColorSpec.DefaultColor),
    Secondary(ColorSpec.SecondaryColor),
}

/** A text in the palette's text colour, aligned as asked, in a style of the typography. */
@Composable
fun AppText(
    text: String,
    modifier: Modifier = Modifier,
    color: AppTextColor = AppTextColor.Default,
    align: AppTextAlign = AppTextAlign.Start,
    style: TextStyle = LocalTypography.current.body30,
) {
    AppAnnotatedText(AnnotatedString(text), modifier, color, align, style)
}

/** The same for a styled text (spans such as an underlined link). */
@Composable
fun AppAnnotatedText(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    color: AppTextColor = AppTextColor.Default,
    align: AppTextAlign = AppTextAlign.Start,
    style: TextStyle = LocalTypography.current.body30,
) {
    val textColor = Color(color.spec.resolveColor().toULong())
    BasicText(text, modifier, style.merge(TextStyle(color = textColor, textAlign = align.textAlign)))
}
