/*
 * Reuses BlurMaskFilter objects keyed by half the radius rounded, holding at most 96 and dropping
 * the least recently used.
 */
package app.blur

import android.graphics.BlurMaskFilter
import kotlin.math.roundToInt

/** Кеш [BlurMaskFilter] по радиусу размытия. */
class MaskFilterCache {
    private class MaskFilterLruMap(
        initialCapacity: Int,
        loadFactor: Float,
        accessOrder: Boolean
    ) : LinkedHashMap<Int, BlurMaskFilter>(initialCapacity, loadFactor, accessOrder) {
        override fun removeEldestEntry(eldest: MutableMap.MutableEntry<Int, BlurMaskFilter>?): Boolean {
            // This is checked after each insert; with accessOrder true, the 97th entry evicts the
            // least recently read one.
            return size > 96
        }
    }

    private val cache = MaskFilterLruMap(
        initialCapacity = 96,
        loadFactor = 0.75f,
        accessOrder = true
    )

    fun getBlurMaskFilter(radiusPx: Float): BlurMaskFilter? {
        if (radiusPx <= 0f) return null
        // Ключ кеша — половина радиуса, округлённая до целого.
        val radius = (radiusPx / 2f).roundToInt().coerceAtLeast(1)
        val filterRadius = radius * 2f
        return cache.getOrPut(radius) { BlurMaskFilter(filterRadius, BlurMaskFilter.Blur.NORMAL) }
    }
}
