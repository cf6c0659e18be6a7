/*
 * Extends e0.t1_2, adding createNode from a j_2 and redeclaring hashCode.
 */
package app.miniapp.state

import i0.j_2

interface BorderModifierFactory : e0.t1_2 {
    fun createNode(source: j_2): c3.j_2

    override fun hashCode(): Int
}
