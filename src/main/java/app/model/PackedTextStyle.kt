package app.model

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit

/** A text style. */
typealias PackedTextStyle = TextStyle

/**
 * A text style from its colour (packed), size, weight, family, letter spacing and line height;
 * each bit of [defaults] marks an argument left at its default (bit 0: colour, bit 17: line height).
 */
@Suppress("UNUSED_PARAMETER")
fun PackedTextStyle(
    color: Long,
    fontSize: TextUnit,
    fontWeight: FontWeight?,
    fontFamily: FontFamily?,
    letterSpacing: Long,
    fontStyle: Any?,
    fontSynthesis: Any?,
    baselineShift: Int,
    lineHeight: TextUnit,
    textAlign: Any?,
    textDirection: Any?,
    defaults: Int,
): TextStyle = TextStyle(
    color = if (defaults and 1 != 0) Color.Unspecified else Color(color.toULong()),
    fontSize = fontSize,
    fontWeight = fontWeight,
    fontFamily = fontFamily,
    lineHeight = if (defaults and (1 shl 17) != 0) TextUnit.Unspecified else lineHeight,
)
