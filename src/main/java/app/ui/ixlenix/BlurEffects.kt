package app.ui.ixlenix

import android.graphics.RenderEffect
import android.graphics.Shader
import android.util.LruCache
import kotlin.math.roundToInt

/**
 * Кеш blur-эффектов по радиусу в пикселях — эффект создаётся один раз на размер,
 * а затем переиспользуется между рендер-узлами.
 */
object BlurEffects {

    /**
     * Blur radius is rounded to 0.5 steps, so nearby radii share one cached effect. For example,
     * 3.3 becomes step 7, which is a 3.5 blur.
     */
    fun blurEffect(radiusDp: Float): RenderEffect {
        val radiusPx = (radiusDp / 0.5f).roundToInt()
            .coerceAtLeast(1)
        return blurCache.get(radiusPx) ?: RenderEffect.createBlurEffect(
            radiusPx * 0.5f,
            radiusPx * 0.5f,
            Shader.TileMode.CLAMP,
        ).also { blurCache.put(radiusPx, it) }
    }

    /**
     * Holds up to 64 distinct steps and evicts the least recently used one first.
     */
    val blurCache = LruCache<Int, RenderEffect>(64)
}
