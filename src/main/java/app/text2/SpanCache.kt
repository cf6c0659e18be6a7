/*
 * Keeps spans per key in WeakHashMaps, so an entry is dropped once its key is no longer strongly
 * reachable.
 */
package app.text2

import android.text.style.URLSpan
import java.util.WeakHashMap
import app.model.a3_2

class SpanCache {
    val urlSpanCache = WeakHashMap<a3_2, URLSpan>()
    val clickSpanCache = WeakHashMap<n3.b_2.c_2<n3.k_2.b_2>, URLSpan>()
    val actionSpanCache = WeakHashMap<n3.b_2.c_2<n3.k_2>, LinkSpan>()
}
