/*
 * Reads an optional dimension from a styled attribute array, returning null instead of a default
 * when the attribute is absent.
 */
package avatar.border

import android.content.res.TypedArray

internal fun TypedArray.getDimensionOrNull(index: Int): Float? {
    if (!hasValue(index)) return null
    require(hasValue(index)) { "Attribute not defined in set." }
    return getDimension(index, 0f)
}
