/*
 * Builds a rounded-square avatar outline in a bounding square of side 2 × radius around the
 * center, using cubic Bézier curves for the corners. The crop style picks how large the corners
 * are. The corner size is clamped to half the side. When that clamped size is zero or less, a
 * plain square path is built instead. Otherwise the curve offsets are computed once and reused,
 * mirrored, at all four corners.
 */
package app.shape

import android.content.Context
import android.graphics.Path

import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.sin
import kotlin.math.tan

class RoundedSquircleShape : AvatarShape() {
    override fun createPath(
        context: Context,
        centerX: Float,
        centerY: Float,
        radius: Float,
        avatarBorderWidth: Int,
        cropStyle: CropStyle
    ): Path = Path().apply {
        // The bounding box is always square, so width and height below are both 2 × radius.
        val left = centerX - radius
        val top = centerY - radius
        val right = centerX + radius
        val bottom = centerY + radius

        // Corner radius as a share of the shape radius
        val cornerRatio: Float = when (cropStyle) {
            CropStyle.CROP_AVATAR -> 0.7f
            CropStyle.CROP_COVER -> 0.65f
        }

        val width = (right - left)
        val height = (bottom - top)

        val centerHorizontal = (left + (right - left) / 2f)

        // Example: radius 50 with CROP_AVATAR gives min(0.7 × 50, 50) = 35; the limit only applies
        // if the ratio ever exceeds 1.
        val cornerRadiusLimit = min(width / 2f, height / 2f)
        val actualCornerRadius = min(cornerRatio * radius, cornerRadiusLimit)

        // A zero or negative radius gives a non-positive corner, so a sharp square is drawn from
        // the same starting point and in the same direction as the curved path.
        if (actualCornerRadius <= 0) {
            moveTo(centerHorizontal, top)
            lineTo(left, top)
            lineTo(left, bottom)
            lineTo(right, bottom)
            lineTo(right, top)
            close()
            return@apply
        }
        val fractionFromSquare = 0f.coerceIn(
            0f,
            (min(width, height) / (actualCornerRadius * 2f) - 1f).coerceIn(0f, 1f)
        )
        val angle = (fractionFromSquare * (PI / 4)).toFloat()

        // halfH is how far along each edge, measured from the corner, the straight segment ends
        // and the corner curve begins.
        val halfH = actualCornerRadius * (fractionFromSquare + 1f)
        val rCosA = actualCornerRadius * (1f - cos(angle))
        val rSinA = actualCornerRadius * (1f - sin(angle))
        val d =
            (halfH - rSinA - tan(angle / 2f) * actualCornerRadius * cos(angle)) / 3f
        val x2 = halfH - 2f * d
        val x3 = halfH - 3f * d
        // tan(θ/4) × 4/3 × r is the usual control-point length for approximating a circular arc of
        // angle θ with one cubic Bézier.
        val curvatureRadius =
            tan(((1f - fractionFromSquare) * (PI / 2)).toFloat() / 4f) * (4f / 3f) * actualCornerRadius
        val curveOffsetX = curvatureRadius * sin(angle)
        val curveOffsetY = curvatureRadius * cos(angle)
        val arcControlX = rCosA + curveOffsetX
        val arcControlY = rSinA - curveOffsetY

        // Starts at the top center and runs counterclockwise: leftward along the top, down the
        // left side, rightward along the bottom, then up the right side. Each corner has three
        // cubics: an easing curve, the arc and an easing curve.
        moveTo(centerHorizontal, top)
        lineTo(left + halfH, top)
        cubicTo(left + x2, top, left + x3, top, left + rSinA, top + rCosA)
        cubicTo(
            left + arcControlY,
            top + arcControlX,
            left + arcControlX,
            top + arcControlY,
            left + rCosA,
            top + rSinA
        )
        cubicTo(left, top + x3, left, top + x2, left, top + halfH)
        lineTo(left, bottom - halfH)
        cubicTo(left, bottom - x2, left, bottom - x3, left + rCosA, bottom - rSinA)
        cubicTo(
            left + arcControlX,
            bottom - arcControlY,
            left + arcControlY,
            bottom - arcControlX,
            left + rSinA,
            bottom - rCosA
        )
        cubicTo(left + x3, bottom, left + x2, bottom, left + halfH, bottom)
        lineTo(right - halfH, bottom)
        cubicTo(right - x2, bottom, right - x3, bottom, right - rSinA, bottom - rCosA)
        cubicTo(
            right - arcControlY,
            bottom - arcControlX,
            right - arcControlX,
            bottom - arcControlY,
            right - rCosA,
            bottom - rSinA
        )
        cubicTo(right, bottom - x3, right, bottom - x2, right, bottom - halfH)
        lineTo(right, top + halfH)
        cubicTo(right, top + x2, right, top + x3, right - rCosA, top + rSinA)
        cubicTo(
            right - arcControlX,
            top + arcControlY,
            right - arcControlY,
            top + arcControlX,
            right - rSinA,
            top + rCosA
        )
        cubicTo(right - x3, top, right - x2, top, right - halfH, top)
        // Returns to the start point so the top edge is complete before close().
        lineTo(centerHorizontal, top)
        close()
    }
}
