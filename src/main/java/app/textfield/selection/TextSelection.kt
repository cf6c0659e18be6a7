/*
 * Renders text limited to maxLines that, when it overflows, fades the edges of the last visible
 * line with a gradient mask. SelectableText either draws one PlainText and fades its last line
 * with a visible character, or, with unwrappedLastLine and maxLines above 1, goes through
 * SelectionContent and SelectionHighlightText. That path measures the text up front and draws the
 * final line separately on a single non-wrapping line. Layout results are written into
 * MutableState from layout callbacks and read back in drawWithContent, so the mask always uses the
 * latest layout. getHandleSides picks the sides to fade, constrainHeight caps the fade length, and
 * drawSelectionEdges paints DstIn gradients over an offscreen layer.
 */
package app.textfield.selection

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.translate
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.ResolvedTextDirection
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import app.text.isWhitespaceOrSpace
import app.theme.AppTextStyle
import app.theme.LocalAppTextStyle

@Composable
internal fun SelectionContent(
	text: AnnotatedString,
	textMeasurer: TextMeasurer,
	density: Density,
	layoutState: MutableState<TextLayoutResult?>,
	modifier: Modifier,
	style: AppTextStyle,
	color: Color,
	maxLines: Int,
	minLines: Int,
	fadeOverflow: Boolean,
	fadeWidth: Dp?,
	textAlign: Int,
	inlineContent: Map<String, InlineTextContent>,
	onTextLayout: (TextLayoutResult) -> Unit,
) {
	// BoxWithConstraints exposes the incoming constraints, so the text is measured against the
	// same width it is later drawn in.
	BoxWithConstraints(modifier = modifier) {
		val layout = textMeasurer.measure(
			text = text,
			style = style.textStyle,
			maxLines = maxLines,
			constraints = constraints,
		)
		SelectionHighlightText(
			text = text,
			layout = layout,
			maxLines = maxLines,
			fadeOverflow = fadeOverflow,
			layoutState = layoutState,
			modifier = Modifier,
			style = style,
			color = color,
			fadeWidth = fadeWidth,
			textAlign = textAlign,
			inlineContent = inlineContent,
			onTextLayout = onTextLayout,
		)
	}
}

@Composable
internal fun SelectionHighlightText(
	text: AnnotatedString,
	layout: TextLayoutResult,
	maxLines: Int,
	fadeOverflow: Boolean,
	layoutState: MutableState<TextLayoutResult?>,
	modifier: Modifier,
	style: AppTextStyle,
	color: Color,
	fadeWidth: Dp?,
	textAlign: Int,
	inlineContent: Map<String, InlineTextContent>,
	onTextLayout: (TextLayoutResult) -> Unit,
) {
	// The lines before the last visible one are laid out normally, the last line on its own
	val split = layout.multiParagraph.getLineEnd(lineIndex = (maxLines - 2).coerceAtMost(layout.lineCount - 1), visibleEnd = true)
	val firstPart = text.subSequence(startIndex = 0, endIndex = split)
	val rest = text.subSequence(startIndex = split, endIndex = text.text.length)
	val restText = rest.text
	val trimmedText = restText.trimStart()
	// Drops the leading whitespace left over from the split. Example: rest "  more text" has
	// trimmed length 9, so lastPart starts at index 2.
	val lastPart =
		rest.subSequence(
			startIndex = restText.length - trimmedText.length,
			endIndex = restText.length,
		)

	// Reports the full measured layout on every composition, not the layouts of the two parts.
	onTextLayout(layout)

	val lastLineLayout = remember { mutableStateOf<TextLayoutResult?>(null) }
	val density = LocalDensity.current

	Column(modifier = modifier) {
		// Arguments follow the same order as the PlainText call in SelectableText, with at most
		// maxLines - 1 lines clipped; its layout is stored in layoutState.
		PlainText(
			firstPart,
			Modifier.fillMaxWidth(),
			color,
			textAlign,
			null,
			TextOverflow.Clip,
			false,
			0,
			maxLines - 1,
			remember(layoutState) { { firstLayout: TextLayoutResult -> layoutState.value = firstLayout } },
			inlineContent,
			style,
		)

		// The offscreen compositing layer confines the DstIn mask to this text's own pixels, so
		// content behind it is not cut out.
		PlainText(
			lastPart,
			Modifier.fillMaxWidth()
				.graphicsLayer { compositingStrategy = CompositingStrategy.Offscreen }
				.drawWithContent {
					// Content is drawn first because DstIn scales the alpha of what is already in
					// the layer.
					drawContent()
					val lastLine = lastLineLayout.value
					// On the first frame lastLine is still null, so no fade is drawn until the
					// layout callback has run.
					if (fadeOverflow && lastLine != null) {
						drawSelectionEdges(
							drawScope = this,
							layout = lastLine,
							lineIndex = 0,
							sides = getHandleSides(lastLine, 0),
							fadeLength = constrainHeight(size.width, density, fadeWidth),
							maxRight = null,
						)
					}
				},
			color,
			textAlign,
			null,
			TextOverflow.Clip,
			false,
			0,
			1,
			remember { { lastLayout: TextLayoutResult -> lastLineLayout.value = lastLayout } },
			inlineContent,
			style,
		)
	}
}

@Composable
internal fun SelectableText(
	text: AnnotatedString,
	modifier: Modifier = Modifier,
	style: AppTextStyle = LocalAppTextStyle.current,
	color: Color = LocalContentColor.current,
	maxLines: Int,
	minLines: Int = 1,
	fadeOverflow: Boolean = true,
	unwrappedLastLine: Boolean = false,
	fadeWidth: Dp? = null,
	textAlign: Int = 0,
	inlineContent: Map<String, InlineTextContent> = emptyMap(),
	overflow: TextOverflow = TextOverflow.Ellipsis,
	onTextLayout: (TextLayoutResult) -> Unit = {},
) {
	// Filled by onLayout and read inside drawFade at draw time, so a new layout only needs a
	// redraw.
	val layoutState = remember { mutableStateOf<TextLayoutResult?>(null) }
	val density = LocalDensity.current
	// Fading replaces the ellipsis, so the text itself is only clipped
	val textOverflow = if (fadeOverflow) TextOverflow.Clip else overflow
	if (unwrappedLastLine && maxLines > 1) {
		val textMeasurer = rememberTextMeasurer()
		SelectionContent(
			text = text,
			textMeasurer = textMeasurer,
			density = density,
			layoutState = layoutState,
			modifier = modifier,
			style = style,
			color = color,
			maxLines = maxLines,
			minLines = minLines,
			fadeOverflow = fadeOverflow,
			fadeWidth = fadeWidth,
			textAlign = textAlign,
			inlineContent = inlineContent,
			onTextLayout = onTextLayout,
		)
	} else {
		val offscreenLayer = remember<GraphicsLayerScope.() -> Unit> {
			{ compositingStrategy = CompositingStrategy.Offscreen }
		}
		// Rebuilt only when one of its keys changes; the layout itself is read from layoutState on
		// each draw.
		val drawFade = remember<ContentDrawScope.() -> Unit>(
			maxLines,
			fadeOverflow,
			unwrappedLastLine,
			density,
			fadeWidth,
		) {
			{
				drawContent()
				val layout = layoutState.value
				if (fadeOverflow && layout != null) {
					// May be -1 when no line within maxLines shows a visible character;
					// drawSelectionEdges then returns early and getHandleSides yields an empty
					// set.
					val line = getLastWordLine(layout, maxLines)
					drawSelectionEdges(
						drawScope = this,
						layout = layout,
						lineIndex = line,
						sides = getHandleSides(layout, line),
						fadeLength = constrainHeight(size.width, density, fadeWidth),
						maxRight = null,
					)
				}
			}
		}
		val softWrap = maxLines != 1 && !unwrappedLastLine
		// Rebuilt only when onTextLayout changes, so a new caller callback is not missed.
		val onLayout = remember<(TextLayoutResult) -> Unit>(onTextLayout) {
			{ layout ->
				layoutState.value = layout
				onTextLayout(layout)
			}
		}
		PlainText(
			text,
			modifier.graphicsLayer(offscreenLayer).drawWithContent(drawFade),
			color,
			textAlign,
			null,
			textOverflow,
			softWrap,
			minLines,
			maxLines,
			onLayout,
			inlineContent,
			style,
		)
	}
}

/**
 * Draws gradient masks that fade out the given edges of a line.
 *
 * @param drawScope the [DrawScope] to draw the masks into
 * @param layout the [TextLayoutResult] of the text
 * @param lineIndex the line to fade
 * @param sides the [HandleSide]s to fade
 * @param fadeLength the length of the fade, 1.5 line heights if null
 * @param maxRight the right limit of the line, the layout width if null
 */
internal fun drawSelectionEdges(
	drawScope: DrawScope,
	layout: TextLayoutResult,
	lineIndex: Int,
	sides: Set<HandleSide>,
	fadeLength: Float?,
	maxRight: Float?,
) {
	val paragraph = layout.multiParagraph
	// An out-of-range line draws nothing, which covers the -1 from getLastWordLine.
	if (lineIndex < 0 || lineIndex >= paragraph.lineCount) {
		return
	}

	val lineTop = paragraph.getLineTop(lineIndex)
	val lineHeight = paragraph.getLineBottom(lineIndex) - lineTop
	val fade = fadeLength ?: (1.5F * lineHeight)
	val rightLimit = maxRight ?: layout.size.width.toFloat()
	val lineLeft = layout.getLineLeft(lineIndex)
	val lineRight = layout.getLineRight(lineIndex)

	for (side in sides) {
		// keep the mask inside 0..rightLimit
		var start = if (lineLeft < 0.0F) 0.0F else lineLeft
		// Example: lineLeft -10, lineRight 400 and rightLimit 300 give start 0 and end 300.
		var end = if (lineRight > rightLimit) rightLimit else lineRight
		val geometry =
			if (end <= start) {
				// A line with no visible width gets a zero-width geometry, which is skipped at the
				// width check.
				FadeMaskGeometry(start, 0.0F)
			} else {
				when (side) {
					HandleSide.Left -> {
						val fadeEnd = start + fade
						// A line shorter than the fade is faded across its whole width; otherwise
						// the mask covers only the first fade pixels, e.g. 0 to 30.
						if (!(fadeEnd > end)) {
							end = fadeEnd
						}
						FadeMaskGeometry(start, end - start)
					}

					HandleSide.Right -> {
						val fadeStart = end - fade
						// Example: with end 300 and a fade of 30 the mask covers 270 to 300, or
						// the whole line when it is narrower.
						if (!(fadeStart < start)) {
							start = fadeStart
						}
						FadeMaskGeometry(start, end - start)
					}
				}
			}

		val width = geometry.width
		if (width <= 0.0F) {
			continue
		}

		// Stops run from transparent at the faded edge to opaque black toward the text, so DstIn
		// hides glyphs at that edge and leaves them intact toward the line's interior.
		val colorStops =
			when (side) {
				HandleSide.Left -> arrayOf(
					0.0F to Color.Transparent,
					0.152F to Color.Black.copy(alpha = 0.05F),
					0.297F to Color.Black.copy(alpha = 0.2F),
					0.7F to Color.Black.copy(alpha = 0.8F),
					0.85F to Color.Black.copy(alpha = 0.95F),
					1.0F to Color.Black,
				)

				HandleSide.Right -> arrayOf(
					0.0F to Color.Black,
					0.152F to Color.Black.copy(alpha = 0.95F),
					0.297F to Color.Black.copy(alpha = 0.8F),
					0.7F to Color.Black.copy(alpha = 0.2F),
					0.85F to Color.Black.copy(alpha = 0.05F),
					1.0F to Color.Transparent,
				)
			}
		// Gradient coordinates are local, 0 to width, because the translate below moves the origin
		// to the mask's left edge and the line top.
		val brush = Brush.horizontalGradient(*colorStops, startX = 0.0F, endX = width)
		drawScope.translate(left = geometry.left, top = lineTop) {
			drawRect(
				brush = brush,
				size = Size(width = width, height = lineHeight),
				blendMode = BlendMode.DstIn,
			)
		}
	}
}

/**
 * Returns the last line within [maxLines] that shows a visible character, or -1.
 */
internal fun getLastWordLine(layout: TextLayoutResult, maxLines: Int): Int {
	val paragraph = layout.multiParagraph
	val firstCandidate = (minOf(maxLines, paragraph.lineCount) - 1).coerceAtLeast(0)

	for (line in firstCandidate downTo 0) {
		if (line >= 0 && line < paragraph.lineCount) {
			val text = layout.layoutInput.text
			val start = layout.getLineStart(line)
			// This end includes trailing whitespace, and coerceAtLeast keeps the range empty
			// rather than inverted.
			val end = paragraph.getLineEnd(line, false).coerceAtLeast(start)
			for (offset in start until end) {
				val char = text.text[offset]
				// blank braille pattern and ellipses count as empty
				if (char != '\u2800' && !isWhitespaceOrSpace(char) && char != '\u2026' && char != '\u2025') return line
			}
		}
	}

	return -1
}

internal fun constrainHeight(
	maxLength: Float,
	density: Density,
	fadeWidth: Dp?,
): Float? {
	// Null makes drawSelectionEdges fall back to 1.5 line heights.
	if (fadeWidth == null) return null
	val fadeWidthPx = with(density) { fadeWidth.toPx() }
	// Example: 24dp at density 2 is 48px, so a 30px wide area gets 30.
	return if (maxLength < fadeWidthPx) maxLength else fadeWidthPx
}

internal fun getHandleSides(
	layout: TextLayoutResult,
	lineIndex: Int,
): Set<HandleSide> {
	val paragraph = layout.multiParagraph
	val viewportSize = layout.size
	val input = layout.layoutInput

	// A negative index, such as -1 from getLastWordLine, yields no sides.
	if (paragraph.lineCount == 0 || lineIndex < 0) return emptySet()

	val handles = LinkedHashSet<HandleSide>()
	val lineLeft = layout.getLineLeft(lineIndex)
	val lineRight = layout.getLineRight(lineIndex)
	// The 0.5px tolerance keeps sub-pixel rounding from counting as overflow.
	if (lineLeft < -0.5F) handles.add(HandleSide.Left)
	val maxRight = viewportSize.width + 0.5F
	if (lineRight > maxRight) handles.add(HandleSide.Right)

	// The side at which the line's text ends
	val endSide =
		when (layout.getParagraphDirection(layout.getLineStart(lineIndex))) {
			ResolvedTextDirection.Ltr -> HandleSide.Right
			ResolvedTextDirection.Rtl -> HandleSide.Left
		}

	// The line is wider than the viewport
	if (lineRight - lineLeft > maxRight) {
		val sides =
			when (input.style.textAlign) {
				TextAlign.Center -> setOf(HandleSide.Right)
				TextAlign.Left -> setOf(HandleSide.Right)
				TextAlign.Right -> setOf(HandleSide.Left)
				// End alignment fades the side opposite endSide, e.g. Left for Ltr text.
				TextAlign.End -> setOf(if (endSide == HandleSide.Left) HandleSide.Right else HandleSide.Left)
				else -> setOf(endSide)
			}
		handles.addAll(sides)
	}

	// Visible text after this line is cut off at its end
	val text = input.text
	val lineEnd = paragraph.getLineEnd(lineIndex, false)
	// Any non-whitespace text after this line means content was cut off, so the side where the
	// line's text ends is faded.
	if (lineEnd < text.text.length) {
		val after = text.subSequence(startIndex = lineEnd, endIndex = text.text.length).text
		for (char in after) {
			if (!isWhitespaceOrSpace(char)) {
				handles.add(endSide)
				break
			}
		}
	}

	// Centered text is faded only on the right whenever any side applies.
	if (input.style.textAlign == TextAlign.Center && handles.isNotEmpty()) {
		return setOf(HandleSide.Right)
	}

	return handles
}
