/*
 * Process-wide LRU cache holding at most 64 RenderEffects keyed by Int.
 */
package app.blur

import android.graphics.RenderEffect
import android.util.LruCache

/** Глобальный LRU-кеш [RenderEffect]. */
object RenderEffectCache {
    val cache = LruCache<Int, RenderEffect>(64)
}
