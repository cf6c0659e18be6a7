/*
 * A layout and draw modifier node that sizes its layout around a Painter and paints it, scaled by
 * contentScale and placed by alignment. During measure and the four intrinsic queries,
 * calculateScaledConstraints turns the incoming constraints into raised minimums derived from the
 * painter's intrinsic size, most strongly when sizeToIntrinsics is set and the painter reports a
 * size. During draw, the painter's source size is scaled into the node's area, shifted by the
 * aligned offset, painted, and the shift is undone before the wrapped content draws. The options
 * are mutable vars read on each pass, so new values apply from the next measure or draw.
 */
package ui.graphics

import geometry.Size
import graphics.ColorFilter
import layout.ContentScale
import layout.IntrinsicMeasurable
import layout.Measurable
import layout.MeasureResult
import layout.MeasureScope
import layout.times
import nodes.ContentDrawScope
import nodes.DrawModifierNode
import nodes.IntrinsicMeasureScope
import nodes.LayoutModifierNode
import painting.Painter
import ui.Alignment
import ui.Modifier
import unit.Constraints
import unit.IntSize
import unit.constrainHeight
import unit.constrainWidth
import kotlin.math.max
import kotlin.math.roundToInt

internal class PainterModifier(
    var painter: Painter,
    var sizeToIntrinsics: Boolean,
    var alignment: Alignment,
    var contentScale: ContentScale,
    var alpha: Float,
    var colorFilter: ColorFilter?,
) : Modifier.Node(), LayoutModifierNode, DrawModifierNode {
    /**
     * Returning false opts this node out of automatic invalidation when it is updated.
     */
    override val shouldAutoInvalidate: Boolean
        get() = false

    /**
     * True only when intrinsic sizing is requested and the painter reports a specified intrinsic
     * size; a size with one infinite or NaN axis still counts here.
     */
    fun useIntrinsicSize(): Boolean {
        return sizeToIntrinsics && painter.intrinsicSize != Size.Unspecified
    }

    /**
     * The child is measured with the scaled constraints, and its own size becomes this layout's
     * size, placed at the origin with no offset.
     */
    override fun MeasureScope.measure(
        measurable: Measurable,
        constraints: Constraints,
    ): MeasureResult {
        val scaledConstraints = calculateScaledConstraints(constraints)

        val placeable = measurable.measure(scaledConstraints)
        return layout(placeable.width, placeable.height) {
            placeable.place(0, 0)
        }
    }

    override fun ContentDrawScope.draw() {
        val intrinsicSize = painter.intrinsicSize
        // On any axis where the painter's intrinsic size is unspecified, infinite or NaN, the
        // node's own drawn size is used as the source instead.
        val srcWidth =
            if (intrinsicSize.hasFiniteWidth()) {
                intrinsicSize.width
            } else {
                size.width
            }

        val srcHeight =
            if (intrinsicSize.hasFiniteHeight()) {
                intrinsicSize.height
            } else {
                size.height
            }

        val srcSize = Size(srcWidth, srcHeight)
        // A zero-width or zero-height area skips computeScaleFactor and paints at Size.Zero;
        // example: source 100x50 into 200x200 with a factor of 2 on both axes gives 200x100.
        val scaledSize = if (size.width != 0.0f && size.height != 0.0f) {
            srcSize * contentScale.computeScaleFactor(srcSize, size)
        } else {
            Size.Zero
        }

        // Alignment works on whole pixels, so both sizes are rounded first; example: a 200x100
        // painter in a 200x200 area under a centring alignment gets offset (0, 50).
        val alignedPosition = alignment.align(
            size = IntSize(
                scaledSize.width.roundToInt(),
                scaledSize.height.roundToInt()
            ),
            space = IntSize(
                size.width.roundToInt(),
                size.height.roundToInt()
            ),
            layoutDirection = layoutDirection
        )

        val dx = alignedPosition.x.toFloat()
        val dy = alignedPosition.y.toFloat()
        // The translation is undone in finally, so drawContent and any later drawing run unshifted
        // even if the painter throws.
        drawContext.transform.translate(dx, dy)
        try {
            with(painter) { draw(size = scaledSize, alpha = alpha, colorFilter = colorFilter) }
        } finally {
            drawContext.transform.translate(-dx, -dy)
        }
        // Content is drawn after the painter, so it appears on top of it.
        drawContent()
    }

    override fun IntrinsicMeasureScope.minIntrinsicWidth(
        measurable: IntrinsicMeasurable,
        height: Int,
    ): Int {
        // With intrinsics in use, the answer is the larger of the child's own intrinsic width and
        // the minimum width derived from the painter at this height; otherwise the child alone
        // decides.
        return if (useIntrinsicSize()) {
            // Only the height is bounded here, so calculateScaledConstraints skips its
            // fill-the-maximum path and works from the painter's intrinsic size.
            val constraints =
                calculateScaledConstraints(Constraints(maxHeight = height))
            max(
                constraints.minWidth,
                measurable.minIntrinsicWidth(height)
            )
        } else {
            measurable.minIntrinsicWidth(height)
        }
    }

    override fun IntrinsicMeasureScope.minIntrinsicHeight(
        measurable: IntrinsicMeasurable,
        width: Int,
    ): Int {
        // Mirrors minIntrinsicWidth with the axes swapped: only the width is bounded, and the
        // painter-derived minimum height competes with the child's own.
        return if (useIntrinsicSize()) {
            val constraints =
                calculateScaledConstraints(Constraints(maxWidth = width))
            max(
                constraints.minHeight,
                measurable.minIntrinsicHeight(width)
            )
        } else {
            measurable.minIntrinsicHeight(width)
        }
    }

    override fun IntrinsicMeasureScope.maxIntrinsicWidth(
        measurable: IntrinsicMeasurable,
        height: Int,
    ): Int {
        // Same scheme as minIntrinsicWidth, but compared against the child's max intrinsic width.
        return if (useIntrinsicSize()) {
            val constraints =
                calculateScaledConstraints(Constraints(maxHeight = height))
            max(
                constraints.minWidth,
                measurable.maxIntrinsicWidth(height)
            )
        } else {
            measurable.maxIntrinsicWidth(height)
        }
    }

    override fun IntrinsicMeasureScope.maxIntrinsicHeight(
        measurable: IntrinsicMeasurable,
        width: Int,
    ): Int {
        // Same scheme as minIntrinsicHeight, but compared against the child's max intrinsic
        // height.
        return if (useIntrinsicSize()) {
            val constraints =
                calculateScaledConstraints(Constraints(maxWidth = width))
            max(
                constraints.minHeight,
                measurable.maxIntrinsicHeight(width)
            )
        } else {
            measurable.maxIntrinsicHeight(width)
        }
    }

    // Derives the constraints for the content from the painter's intrinsic size, scaled by the content scale.
    fun calculateScaledConstraints(constraints: Constraints): Constraints {
        val hasBoundedDimens = constraints.hasBoundedWidth && constraints.hasBoundedHeight
        val hasFixedDimens = constraints.hasFixedWidth && constraints.hasFixedHeight
        // Fixed constraints leave no room to resize. Bounded constraints without intrinsic sizing
        // are filled to their maximums.
        if ((!useIntrinsicSize() && hasBoundedDimens) || hasFixedDimens) {
            return constraints.copy(
                minWidth = constraints.maxWidth,
                minHeight = constraints.maxHeight
            )
        }

        // Any axis without a finite intrinsic size takes the constraint's maximum, which may
        // itself be unbounded.
        val intrinsics = painter.intrinsicSize
        val intrinsicWidth = if (intrinsics.hasFiniteWidth()) {
            intrinsics.width.roundToInt()
        } else {
            constraints.maxWidth
        }
        val intrinsicHeight = if (intrinsics.hasFiniteHeight()) {
            intrinsics.height.roundToInt()
        } else {
            constraints.maxHeight
        }

        // Example: intrinsic 300x150 with maximums 200x200 and minimums of zero coerces to 200x150
        // before any scaling.
        val constrainedWidth =
            constraints.constrainWidth(intrinsicWidth)
        val constrainedHeight =
            constraints.constrainHeight(intrinsicHeight)
        var intrinsicSize = Size(constrainedWidth.toFloat(), constrainedHeight.toFloat())
        // Scaling happens only when intrinsics apply; it uses the painter's unrounded intrinsic
        // size as source and the constrained size as destination. Example: 300x150 into 200x150
        // with a factor of 2/3 on both axes gives 200x100.
        val scaledSize = if (useIntrinsicSize()) {
            val srcSize = Size(
                if (painter.intrinsicSize.hasFiniteWidth()) {
                    painter.intrinsicSize.width
                } else {
                    intrinsicSize.width
                },
                if (painter.intrinsicSize.hasFiniteHeight()) {
                    painter.intrinsicSize.height
                } else {
                    intrinsicSize.height
                }
            )

            intrinsicSize =
                if (intrinsicSize.width == 0f || intrinsicSize.height == 0f) {
                    Size.Zero
                } else {
                    srcSize * contentScale.computeScaleFactor(
                        srcSize = srcSize,
                        dstSize = intrinsicSize
                    )
                }

            intrinsicSize
        } else {
            intrinsicSize
        }

        // Only the minimums change, and they are coerced back into the incoming range, so the
        // maximums stay as given and the child is held to at least the scaled size.
        return constraints.copy(
            minWidth =
                constraints.constrainWidth(scaledSize.width.roundToInt()),
            minHeight =
                constraints.constrainHeight(
                    scaledSize.height
                        .roundToInt()
                )
        )
    }

    override fun toString(): String {
        return "PainterModifier(" +
            "painter=$painter, " +
            "sizeToIntrinsics=$sizeToIntrinsics, " +
            "alignment=$alignment, " +
            "alpha=$alpha, " +
            "colorFilter=$colorFilter" +
            ")"
    }
}

/**
 * An axis counts as finite only if the whole size is specified and that dimension is neither
 * infinite nor NaN; draw and calculateScaledConstraints use this to choose between the painter's
 * size and a fallback.
 */
private fun Size.hasFiniteWidth(): Boolean {
    return this != Size.Unspecified && !width.isInfinite() && !width.isNaN()
}

private fun Size.hasFiniteHeight(): Boolean {
    return this != Size.Unspecified && !height.isInfinite() && !height.isNaN()
}
