/*
 * A function object that calls m() on the x0_2 it receives.
 */
package app.state6

import vx.x0_2

object ReleaseAction : (x0_2) -> Unit {
    override fun invoke (it: x0_2) { it.m() }
}
