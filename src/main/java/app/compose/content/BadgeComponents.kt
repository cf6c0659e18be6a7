/*
 * Badge draws a centered box no smaller than the style's width and height, outlined and filled in
 * the tone's colors within the style's shape, with horizontal padding around its content.
 * BadgeWithLabel and BadgeWithPainter pass either a one-line text or an icon as that content, each
 * tinted from the same ToneColor.
 */
package app.compose.content

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.PlatformTextStyle
import app.semantics2.applyTestTag
import androidx.compose.material3.Icon
import androidx.compose.material3.Text

/**
 * The caller's modifier comes first, then the test tag, sizing, border and background. Because
 * sizeIn sets only minimums, longer content widens the badge beyond style.width.
 */
@Composable
fun Badge(
    modifier: Modifier,
    style: BadgeStyle,
    tone: ToneColor,
    content: @Composable () -> Unit
) {
    Box(
        modifier = modifier
            .applyTestTag("BADGE_COMPONENT_TEST_TAG")
            .sizeIn(minWidth = style.width, minHeight = style.height)
            .border(
                width = style.borderThickness,
                color = tone.borderColor,
                shape = style.shape
            )
            .background(color = tone.containerColor, shape = style.shape),
        contentAlignment = Alignment.Center
    ) {
        // The inner Box keeps the horizontal padding around the content alone, so it does not
        // count against the outer minimum size.
        Box(
            modifier = Modifier
                .padding(horizontal = style.horizontalInternalPaddings)
                .align(Alignment.Center)
        ) {
            content()
        }
    }
}

@Composable
fun BadgeWithLabel(
    modifier: Modifier = Modifier,
    text: String? = null,
    style: BadgeStyle,
    tone: ToneColor
) {
    Badge(
        modifier = modifier,
        style = style,
        tone = tone
    ) {
        // A null text leaves the badge empty, but it still keeps its minimum size, border and
        // fill.
        if (text != null) {
            // Turning off includeFontPadding drops the extra font padding above and below the
            // text, so the single line fits the 18 or 24 dp heights.
            Text(
                text = text,
                style = style.textStyle.copy(platformStyle = PlatformTextStyle(includeFontPadding = false)),
                color = tone.contentColor,
                maxLines = 1
            )
        }
    }
}

@Composable
fun BadgeWithPainter(imageVector: ImageVector, modifier: Modifier = Modifier, style: BadgeStyle, tone: ToneColor) {
    Badge(
        modifier = modifier,
        style = style,
        tone = tone
    ) {
        // With contentDescription null, accessibility services treat the icon as decorative.
        Icon(imageVector = imageVector, contentDescription = null, tint = tone.iconColor)
    }
}
