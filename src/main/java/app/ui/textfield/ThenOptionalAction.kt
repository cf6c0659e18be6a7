/*
 * Adapts l0_2.a to a four-argument call: o passes modifier and handler to it between U(829611478)
 * and J and returns its result, and Instance is a single shared object.
 */
package app.ui.textfield

import androidx.compose.runtime.a_2
import c2.h_2
import h2.i0_2
import h2.l0_2
import wu.q_2

class ThenOptionalAction : q_2<h_2, i0_2, a_2, Int, h_2> {

    companion object {
        @JvmField
        val Instance = ThenOptionalAction()
    }

    override fun o(
        modifier: h_2,
        handler: i0_2,
        composer: a_2,
        changed: Int,
    ): h_2 {
        composer.U(829611478)
        val result = l0_2.a(modifier, handler)
        composer.J()
        return result
    }
}
