/*
 * Clips a bitmap to a rectangle with four separately rounded corners. The bitmap is drawn into an
 * output of the requested size. transform first picks the output size: the bitmap's own size for
 * Size.ORIGINAL, the two pixel values when both are given, or the bitmap scaled by a6_2.a when a
 * side has none. It then paints the source through a BitmapShader whose matrix scales and centres
 * it, and fills a rounded-rect path with that paint. The four radii alone make up getKey, equals
 * and hashCode, so two instances with equal radii compare and cache alike.
 */
package app.image.transform

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.RectF
import android.graphics.Shader
import com.google.android.gms.internal.play_billing.a6_2
import kotlin.math.roundToInt
import size.Dimension.PixelDimension
import size.ScaleType
import size.Size

public class RoundedCornersTransformation constructor(
    public val topLeftRadius: Float,
    public val topRightRadius: Float,
    public val bottomRightRadius: Float,
    public val bottomLeftRadius: Float
) : Transformation2 {

    /**
     * Radii 8, 8, 0 and 0 give the class name followed by "-8.0,8.0,0.0,0.0".
     */
    private val key: String = javaClass.name + '-' + topLeftRadius + ',' + topRightRadius + ',' + bottomRightRadius + ',' + bottomLeftRadius

    /**
     * Zero radii still clip to the output rectangle, so the result has square corners.
     */
    public constructor() : this(0.0f, 0.0f, 0.0f, 0.0f)

    init {
        // A negative radius throws IllegalArgumentException at construction, so transform never
        // sees one.
        require(topLeftRadius >= 0 && topRightRadius >= 0 && bottomRightRadius >= 0 && bottomLeftRadius >= 0) {
            "All radii must be >= 0."
        }
    }

    override fun transform(bitmap: Bitmap, size: Size): Bitmap {
        val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
        val scaleType = ScaleType.FILL
        val (endWidth, endHeight) = if (size == Size.ORIGINAL) {
            bitmap.width to bitmap.height
        } else {
            val dstWidth = size.width
            val dstHeight = size.height
            if (dstWidth is PixelDimension && dstHeight is PixelDimension) {
                dstWidth.value to dstHeight.value
            } else {
                // Int.MIN_VALUE marks a dimension without a pixel value.
                val width = if (dstWidth is PixelDimension) dstWidth.value else Int.MIN_VALUE
                val height = if (dstHeight is PixelDimension) dstHeight.value else Int.MIN_VALUE
                // The same factor multiplies both source sides, keeping the aspect ratio; 0.5 on a
                // 400x300 bitmap gives 200x150.
                val scale = a6_2.a(bitmap.width, bitmap.height, width, height, scaleType)

                val endWidth = (bitmap.width * scale).roundToInt()
                val endHeight = (bitmap.height * scale).roundToInt()

                endWidth to endHeight
            }
        }
        // ARGB_8888 is used when the source reports no config.
        val output = Bitmap.createBitmap(endWidth, endHeight, bitmap.config ?: Bitmap.Config.ARGB_8888)
        val canvas = Canvas(output)
        // The output starts fully transparent, so the area outside the rounded path stays clear.
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
        val matrix = Matrix()
        // The ratio is worked out again against the final size, and the translation centres the
        // scaled image: a source 100 wide at ratio 2.5 spans 250, so in a 200-wide output
        // xTranslation is (200 - 250) / 2 = -25, cropping 25 pixels from each side.
        val ratio = a6_2.a(bitmap.width, bitmap.height, endWidth, endHeight, scaleType).toFloat()
        val xTranslation = (endWidth - bitmap.width * ratio) / 2
        val yTranslation = (endHeight - bitmap.height * ratio) / 2

        matrix.setTranslate(xTranslation, yTranslation)
        // preScale is applied before the translation, so source pixels are scaled first and then
        // shifted.
        matrix.preScale(ratio, ratio)
        // CLAMP stretches the edge pixels over any part of the output that the scaled image does
        // not reach.
        val shader = BitmapShader(
            bitmap,
            Shader.TileMode.CLAMP,
            Shader.TileMode.CLAMP
        )
        shader.setLocalMatrix(matrix)
        paint.shader = shader

        // Each corner gets an equal x and y radius, giving circular arcs, in the top-left,
        // top-right, bottom-right, bottom-left order that addRoundRect reads.
        val radii = floatArrayOf(
            topLeftRadius, topLeftRadius,
            topRightRadius, topRightRadius,
            bottomRightRadius, bottomRightRadius,
            bottomLeftRadius, bottomLeftRadius
        )

        val rect = RectF(0f, 0f, canvas.width.toFloat(), canvas.height.toFloat())
        val path = Path().apply {
            addRoundRect(rect, radii, Path.Direction.CW)
        }

        canvas.drawPath(path, paint)
        return output
    }

    override fun getKey(): String = key

    /**
     * Equality uses the same four radii as the key.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RoundedCornersTransformation) return false
        return topLeftRadius == other.topLeftRadius &&
                topRightRadius == other.topRightRadius &&
                bottomRightRadius == other.bottomRightRadius &&
                bottomLeftRadius == other.bottomLeftRadius
    }

    override fun hashCode(): Int {
        return 31 * (
            31 * (
                31 * topLeftRadius.hashCode() + topRightRadius.hashCode()
                ) + bottomRightRadius.hashCode()
            ) + bottomLeftRadius.hashCode()
    }
}
