package app.textfield.selection

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

// Default size for painters without a usable intrinsic size.
val iconModifier = Modifier.size(24.dp)

/**
 * Draws the painter scaled with ContentScale.Fit inside a Box, tinting it only when a color is
 * given.
 */
@Composable
fun DrawPainter(
    painter: Painter,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    color: Color,
) {
    // If a tint is provided, convert it to a ColorFilter using the appropriate blend mode.
    val colorFilter = remember(color) {
        // Color.Unspecified means no tint. Keying remember on color rebuilds the filter only when
        // the color changes.
        if (color == Color.Unspecified) {
            // No tinting: draw painter as-is.
            null
        } else {
            // SrcIn keeps the painter's alpha while replacing its color.
            ColorFilter.tint(color, BlendMode.SrcIn)
        }
    }

    // Determine if painter size should be normalized.
    // Painters with infinite or unspecified intrinsic size must be sized manually.
    val sizedModifier =
        if (painter.intrinsicSize == Size.Unspecified ||
            (painter.intrinsicSize.width.isInfinite() && painter.intrinsicSize.height.isInfinite())
        ) {
            // With no intrinsic size, or both sides infinite, there is nothing to lay out from, so
            // a fixed 24.dp box is used. A painter with only one infinite side keeps the caller's
            // sizing.
            iconModifier
        } else {
            Modifier
        }

    // Accessibility semantics: attach content description only when provided.
    val semanticsModifier =
        if (contentDescription != null) {
            // With a null description no contentDescription is set on the node.
            Modifier.semantics { this.contentDescription = contentDescription }
        } else {
            Modifier
        }

    // Final composition:
    // - Apply external modifiers
    // - Apply size (if needed)
    // - Paint with optional color filter
    // - Apply semantics (if description exists)
    Box(
        modifier
            .then(sizedModifier)
            .paint(
                painter = painter,
                contentScale = ContentScale.Fit,
                colorFilter = colorFilter,
            )
            .then(semanticsModifier)
    )
}
