/*
 * Reads w0_2.a and discards it before taking p_2.a as defaultStyle.
 */
package app.text2

import sx.w0_2
import tx.g_2
import zx.p_2

internal object DefaultStyles {
    val defaultStyle: g_2

    init {
        w0_2.a
        defaultStyle = p_2.a
    }
}
