/*
 * Groups a store keyed by FontKey holding ResolvedTypefaceState entries, created with 16, and a
 * ValueList named lock.
 */
package app.calendar

import app.text2.ValueList
import w.q_2

class FontCache {
    val typefaces = q_2<FontKey, ResolvedTypefaceState>(16)
    val lock = ValueList()
}
