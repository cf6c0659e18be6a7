@file:JvmName("TextLayouts")

package app.ui2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorProducer
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.MultiParagraph
import androidx.compose.ui.text.MultiParagraphIntrinsics
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.TextLayoutInput
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection

// Compose's text-layout steps whose colour, constraints, overflow and size are value classes, which
// the Java lambdas of this package cannot pass: the same calls with those as plain ints and longs.

/** [style] in the colour [color] gives, or in an unspecified colour when there is none. */
fun withColor(style: TextStyle, color: ColorProducer?): TextStyle =
    style.copy(color = color?.invoke() ?: Color.Unspecified)

fun layoutInput(
    text: AnnotatedString, style: TextStyle, placeholders: List<AnnotatedString.Range<Placeholder>>, maxLines: Int,
    softWrap: Boolean, overflow: Int, density: Density, layoutDirection: LayoutDirection, resolver: FontFamily.Resolver,
    constraints: Long,
): TextLayoutInput = TextLayoutInput(
    text, style, placeholders, maxLines, softWrap, overflowOf(overflow), density, layoutDirection, resolver, Constraints(constraints),
)

fun layoutLines(intrinsics: MultiParagraphIntrinsics, constraints: Long, maxLines: Int, overflow: Int): MultiParagraph =
    MultiParagraph(intrinsics, Constraints(constraints), maxLines, overflowOf(overflow))

/** The result of [input] laid out as [lines], in the size packed in [size] (width in the high half). */
fun layoutResult(input: TextLayoutInput, lines: MultiParagraph, size: Long): TextLayoutResult =
    TextLayoutResult(input, lines, IntSize((size shr 32).toInt(), size.toInt()))

/** Compose's overflow numbers: 1 Clip, 2 Ellipsis, 3 Visible, 4 StartEllipsis, 5 MiddleEllipsis. */
private fun overflowOf(value: Int): TextOverflow = when (value) {
    2 -> TextOverflow.Ellipsis
    3 -> TextOverflow.Visible
    4 -> TextOverflow.StartEllipsis
    5 -> TextOverflow.MiddleEllipsis
    else -> TextOverflow.Clip
}
