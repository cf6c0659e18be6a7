/*
 * Wraps an Int with value equality and hashing, so axes with equal values are equal.
 */
package app.pointer

internal class PrimaryMotionAxis(val value: Int) {

    override fun equals(other: Any?): Boolean =
        (other is PrimaryMotionAxis) && value == other.value
    override fun hashCode(): Int = value.hashCode()

    override fun toString(): String = "IndirectPointerEventPrimaryDirectionalMotionAxis(value=$value)"
}
