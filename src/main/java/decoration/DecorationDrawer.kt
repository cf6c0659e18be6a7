/*
 * Turns a border choice into a path and paint pair for drawing around an avatar. For the
 * custom-size border, buildDecoration builds a stroke paint, then asks buildPath for a border-mode
 * outline centred at half of config.size on both axes. buildPath passes the work to a ShapeFactory
 * that is created on first use and then reused.
 */
package decoration

import android.content.Context
import android.graphics.Paint
import android.graphics.Path
import avatar.border.AvatarConfig
import border.Border
import app.avatar.border.BorderItem
import cache.DecorationCache
import paint.PaintColor
import paint.StrokePaint
import shape.ShapeFactory
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.sin

internal class DecorationDrawer(
    applyPatchUseCase: ApplyPatchUseCase,
    colorScheme: ColorScheme,
) {

    /**
     * Created on first access without locking, so every buildPath call shares one factory, and it
     * should be reached from one thread at a time.
     */
    private val renderer = lazy(LazyThreadSafetyMode.NONE, ::ShapeFactory)
    private val lazyCache = lazy(LazyThreadSafetyMode.NONE) {
        DecorationCache()
    }

    fun buildDecoration(
        config: AvatarConfig,
        context: Context,
        shadowRadius: Float,
        strokeWidth: Float,
        style: Paint.Style,
        decoration: Border,
    ): BorderItem = when (decoration) {
        is Border.BorderSizeCustom -> {
            val paint = StrokePaint(strokeWidth, PaintColor.SolidColor(decoration.sizePx), style)
            // The same value serves as both x and y, e.g. size 120 puts the centre at (60, 60).
            val center = config.size / 2f
            val path = buildPath(
                config = config,
                context = context,
                centerX = center,
                centerY = center,
                shadowRadius = shadowRadius,
                mode = ShapeFactory.Mode.DRAW_BORDER
            )
            BorderItem(path, paint)
        }

        is Border.BorderSizeSmall -> {
            val angle = Math.toRadians((90.0 - 0.0).mod(360.0))
            val cos = cos(angle)
            val sin = sin(angle)
            abs(cos)
            abs(sin)
            throw NullPointerException()
        }

        is Border.BorderSizeMedium -> throw NullPointerException()

        is Border.BorderSizeLarge -> throw NullPointerException()
    }

    /**
     * Only config.size is taken from the config, while the centre comes in separately, so callers
     * can place the shape off-centre.
     */
    fun buildPath(
        config: AvatarConfig,
        context: Context,
        centerX: Float,
        centerY: Float,
        shadowRadius: Float,
        mode: ShapeFactory.Mode,
    ): Path = renderer.value.createPath(
        context,
        centerX,
        centerY,
        shadowRadius,
        config.size,
        mode
    )
}
