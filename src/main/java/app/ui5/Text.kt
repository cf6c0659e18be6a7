package app.ui5

import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType

/**
 * Compose's Text in the form that the app's text wrappers call it: the colour packed as a Long
 * (Color.value), font size, letter spacing and line height packed as Longs with 0 for "not set",
 * and the overflow as its code (1 Clip, 2 Ellipsis, 3 Visible).
 */
@Composable
fun Text(
    text: AnnotatedString,
    modifier: Modifier,
    color: Long,
    fontSize: Long,
    letterSpacing: Long,
    textAlign: TextAlign,
    lineHeight: Long,
    overflow: Int,
    softWrap: Boolean,
    maxLines: Int,
    minLines: Int,
    inlineContent: Map<String, InlineTextContent>?,
    onTextLayout: (TextLayoutResult) -> Unit,
    style: TextStyle,
) {
    Text(
        text = text,
        modifier = modifier,
        color = Color(color.toULong()),
        fontSize = unpack(fontSize),
        letterSpacing = unpack(letterSpacing),
        textAlign = textAlign,
        lineHeight = unpack(lineHeight),
        overflow = when (overflow) {
            1 -> TextOverflow.Clip
            3 -> TextOverflow.Visible
            else -> TextOverflow.Ellipsis
        },
        softWrap = softWrap,
        maxLines = maxLines,
        minLines = minLines,
        inlineContent = inlineContent ?: emptyMap(),
        onTextLayout = onTextLayout,
        style = style,
    )
}

/** A packed text unit: the unit type in the high 32 bits (1 sp, 2 em), the value's float bits in the low ones. */
private fun unpack(packed: Long): TextUnit {
    val value = Float.fromBits(packed.toInt())
    return when (packed ushr 32) {
        1L -> TextUnit(value, TextUnitType.Sp)
        2L -> TextUnit(value, TextUnitType.Em)
        else -> TextUnit.Unspecified
    }
}
