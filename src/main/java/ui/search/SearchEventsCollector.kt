/*
 * Calls the optional onClear only for l.b_2 values; other values are ignored.
 */
package ui.search

import i0.i_2
import i0.l
import vx.g_2

class SearchEventsCollector(private val onClear: (() -> Unit)?) : g_2<i_2> {
    override suspend fun c(value: i_2) {
        if (value is l.b_2) {
            onClear?.invoke()
        }
    }
}
