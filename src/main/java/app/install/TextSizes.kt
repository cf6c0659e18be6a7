/*
 * Two helpers turn an Int or a Double into an sp TextUnit.
 */
package app.install

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/** Text sizes in sp. */
object TextSizes {
    @JvmStatic
    fun g(value: Int): TextUnit = value.sp

    @JvmStatic
    fun e(value: Double): TextUnit = value.sp
}
