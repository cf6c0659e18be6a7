/*
 * Reads a Short as unsigned 0..65535 by masking with 0xFFFF, so the Short -1 prints as 65535 and
 * sorts above 1.
 */
package app.primitives

internal class UShortValue(internal val value: Short) : Comparable<UShortValue> {
    override fun compareTo(other: UShortValue): Int = value.toInt().and(0xFFFF).compareTo(other.value.toInt().and(0xFFFF))

    /**
     * Equality uses the raw bits, which agrees with the masked ordering.
     */
    override fun equals(other: Any?): Boolean = other is UShortValue && value == other.value

    override fun hashCode(): Int = value.hashCode()

    override fun toString(): String = value.toInt().and(0xFFFF).toString()
}
