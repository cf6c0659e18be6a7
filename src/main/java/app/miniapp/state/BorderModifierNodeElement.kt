/*
 * Holds a border's width, brush and shape as a v0_2 element. b builds a fresh BorderModifierNode
 * from these values. f copies each changed value onto an existing node and calls target.O() after
 * each change, and a shape change also calls k_2.f(this).R(). equals, hashCode and toString cover
 * the same three fields.
 */
package app.miniapp.state

import c3.k_2
import c3.v0_2
import j2.i2_2
import j2.u0_2
import z3.BoxedDp

class BorderModifierNodeElement(
    val width: Float,
    val brush: u0_2,
    val shape: i2_2,
) : v0_2<BorderModifierNode>() {
    override fun b() = BorderModifierNode(width, brush, shape)

    override fun f(node: BorderModifierNode) {
        with(node) {
            // Width uses BoxedDp.g here and in equals, so updates and equality agree on which widths
            // count as the same.
            if (!BoxedDp.g(width, this@BorderModifierNodeElement.width)) {
                width = this@BorderModifierNodeElement.width
                target.O()
            }
            // Brush and shape are compared with their own equals, the same tests that equals below
            // applies, so f changes the node only where equals would report a difference.
            if (brush != this@BorderModifierNodeElement.brush) {
                brush = this@BorderModifierNodeElement.brush
                target.O()
            }
            if (shape != this@BorderModifierNodeElement.shape) {
                shape = this@BorderModifierNodeElement.shape
                target.O()
                k_2.f(this).R()
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BorderModifierNodeElement) return false

        if (!BoxedDp.g(width, other.width)) return false
        if (brush != other.brush) return false
        if (shape != other.shape) return false

        return true
    }

    override fun hashCode(): Int {
        var result = width.hashCode()
        result = 31 * result + brush.hashCode()
        result = 31 * result + shape.hashCode()
        return result
    }

    override fun toString(): String {
        val builder = StringBuilder("BorderModifierNodeElement(width=")
        // The width and the ", brush=" separator are handed to e0.y_2.a with the builder, and
        // brush and shape are then appended through their own toString.
        e0.y_2.a(width, builder, ", brush=")
        return builder.append(brush).append(", shape=").append(shape).append(')').toString()
    }
}
