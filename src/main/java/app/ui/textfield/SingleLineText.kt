/*
 * Passes text and textColor to f1_2.b with every other argument fixed, unless (changed and 3) == 2
 * and composer.u() hold, in which case only composer.z() runs.
 */
package app.ui.textfield

import androidx.compose.runtime.a_2
import app.primitives.f0_2
import app.ui5.f1_2
import wu.o_2

/**
 * Tek satırlık text için composable
 */
class SingleLineText(val text: String, val textColor: Int) : o_2<a_2, Int, f0_2> {

    override fun t(
        composer: a_2,
        changed: Int
        ): f0_2 {
        if ((changed and 3) == 2 && composer.u()) {
            composer.z()
        } else {
            f1_2.b(text, null, 0L, 0L, 0L, null, 0L, 2, false, textColor, 0, null, null, composer, 0, 384, 241662)
        }
        return f0_2.a
    }

}
