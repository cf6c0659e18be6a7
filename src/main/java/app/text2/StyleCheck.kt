/*
 * Returns false only when style.c.a.b, wrapped in i_2, has a equal to 1; any null along the way
 * yields true.
 */
package app.text2

import app.model.i_2
import app.model.PackedTextStyle

internal object StyleCheck {
    fun isNotLoading(style: PackedTextStyle): Boolean {
        val defaults = style.c ?: return true

        return defaults.a?.b?.let(::i_2)?.a != 1
    }
}
