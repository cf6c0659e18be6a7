/*
 * Adapts untyped input for callers expecting a Function1, choosing one of two conversions by the
 * constructor flag.
 */
package search.tv.presentation

import app.download3.StatusedApp
import app.model.a2_2
import app.model.k_2
import app.model.u2_2

// kind 0 maps an app to its package name; any other kind restores a saved link annotation.
class AppLookupMapper(private val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val app = p1 as StatusedApp
                return app.storeApp.packageName
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val list = p1 as List<Any?>
                // The list needs at least two elements: the url first, then the styles value.
                val url = list[0] as String?
                val stylesValue = list[1]
                // Both false and null mean no styles; anything else is converted and cast to u2_2.
                val styles = if (stylesValue != false && stylesValue != null) {
                    a2_2.i.b.invoke(stylesValue) as u2_2
                } else {
                    null
                }
                // A null url throws here.
                return k_2.a_2(url!!, styles)
            }
        }
    }
}
