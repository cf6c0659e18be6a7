/*
 * Represents an unsigned 128-bit integer as two 64-bit halves, with the same bits also exposed as
 * four 32-bit words, word3 being the most significant. Addition and multiplication work word by
 * word with 64-bit intermediates for carries and wrap modulo 2^128, while comparison treats both
 * halves as unsigned. The shifts move bits across the hi/lo boundary. toString builds the decimal
 * form by repeated long division by ten, done bit by bit with those shifts, additions and
 * comparisons.
 */
package numeric

class UInt128(val hi: Long, val lo: Long) : Comparable<UInt128> {
    val word3: Int = (hi ushr 32).toInt()
    val word2: Int = hi.toInt()
    val word1: Int = (lo ushr 32).toInt()
    val word0: Int = lo.toInt()
    /**
     * Each word is masked to its unsigned 32 bits first, so a negative Int cannot sign-extend into
     * the neighbouring word.
     */
    constructor(word3: Int, word2: Int, word1: Int, word0: Int) : this(
        (word3.toLong() and 4294967295L) shl 32 or (word2.toLong() and 4294967295L),
        (word1.toLong() and 4294967295L) shl 32 or (word0.toLong() and 4294967295L),
    )
    /**
     * Because the comparison is unsigned, a half with its top bit set, such as -1, ranks above any
     * positive half; lo decides only when hi ties.
     */
    override fun compareTo(other: UInt128): Int {
        val compareUnsigned: Int = java.lang.Long.compareUnsigned(hi, other.hi)
        if (compareUnsigned == 0) {
            return java.lang.Long.compareUnsigned(lo, other.lo)
        }
        return compareUnsigned
    }
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other is UInt128) {
            val otherHi: Long = other.hi
            if (hi == otherHi && lo == other.lo) {
                return true
            }
        }
        return false
    }
    /**
     * Each word sum stays below 2^33, so its bits above 32 are the carry into the next word, and
     * the carry out of word3 is dropped. Example: lo = -1 plus ONE gives word0 = 0, word1 = 0 and
     * a carry that leaves hi = 1, lo = 0.
     */
    operator fun plus(other: UInt128): UInt128 {
        val sum0: Long = (word0.toLong() and 4294967295L) + (other.word0.toLong() and 4294967295L)
        val sum1: Long = (word1.toLong() and 4294967295L) + (other.word1.toLong() and 4294967295L) + (sum0 ushr 32)
        val sum2: Long = (word2.toLong() and 4294967295L) + (other.word2.toLong() and 4294967295L) + (sum1 ushr 32)
        val sum3: Long = (word3.toLong() and 4294967295L) + (other.word3.toLong() and 4294967295L) + (sum2 ushr 32)
        return UInt128(word3 = sum3.toInt(), word2 = sum2.toInt(), word1 = sum1.toInt(), word0 = sum0.toInt())
    }


    override fun hashCode(): Int {
        return (word3 * 31 + (word2 * 23) + (word1 * 13) + word0)
    }

    /**
     * Counts of 128 or more in either direction give ZERO, and negative counts shift the other
     * way. Example: bits = 70 moves lo into hi, clears lo, then shifts the remaining 6 bits, so
     * the top 6 bits of the old lo fall off.
     */
    fun shiftLeft(bits: Int): UInt128 {
        if (bits == 0) {
            return this
        }
        if (bits < 128 && bits > -128) {
            if (bits < 0) {
                return shiftRight(-bits)
            }

            var low: Long = lo
            var high: Long = if (bits >= 64) low else hi
            low = if (bits >= 64) 0L else low
            val partialBits = bits % 64
            if (partialBits > 0) {
                high = (high shl partialBits) + (low ushr (64 - partialBits))
                low = low shl partialBits
            }
            return UInt128(hi = high, lo = low)
        }
        return ZERO
    }

    fun shiftRight(bits: Int): UInt128 {
        if (bits == 0) {
            return this
        }
        if (bits < 128 && bits > -128) {
            if (bits < 0) {
                return shiftLeft(-bits)
            }
            // For counts of 64 or more, low holds the old hi and high is cleared; below 64, lo is
            // put back before the partial shift.
            var low: Long = hi
            var high: Long = if (bits >= 64) 0L else low
            low = if (bits < 64) lo else low
            val partialBits = bits % 64
            if (partialBits > 0) {
                // bits moving from the high half into the low half
                val carry: Long = high shl (64 - partialBits)
                high = high ushr partialBits
                low = (low ushr partialBits) or carry
            }
            return UInt128(hi = high, lo = low)
        }
        return ZERO
    }


    /**
     * Schoolbook product over 32-bit words that keeps only partial products of weight below 2^128,
     * so the result wraps modulo 2^128. A 32x32 product may exceed Long.MAX_VALUE and look
     * negative, but only masking and ushr read it, so its bits count as unsigned.
     */
    operator fun times(other: UInt128): UInt128 {
        val x0: Long = word0.toLong() and 4294967295L
        val y0: Long = other.word0.toLong() and 4294967295L
        val p00: Long = x0 * y0

        val x1: Long = word1.toLong() and 4294967295L
        val p10: Long = x1 * y0

        val x2: Long = word2.toLong() and 4294967295L
        val p20: Long = x2 * y0

        val p30: Long = (word3.toLong() and 4294967295L) * y0

        val y1: Long = other.word1.toLong() and 4294967295L
        val p01: Long = x0 * y1

        val p11: Long = x1 * y1
        val y2: Long = other.word2.toLong() and 4294967295L
        val p02: Long = x0 * y2

        val p03: Long = x0 * (other.word3.toLong() and 4294967295L)

        val r0: Long = p00 and 4294967295L
        // Each r adds the low halves of the products at its weight, the high halves from one
        // weight below, and the carry bits of the previous r; toInt then keeps the low 32 bits.
        val r1: Long = (p01 and 4294967295L) + (p00 ushr 32) + (p10 and 4294967295L) + (r0 ushr 32)
        val r2: Long = (p11 and 4294967295L) + (p10 ushr 32) + ((p02 and 4294967295L) + (p01 ushr 32)) + (p20 and 4294967295L) + (r1 ushr 32)
        val r3: Long = (x2 * y1 and 4294967295L) + (p20 ushr 32) + ((x1 * y2 and 4294967295L) + (p11 ushr 32) + ((p03 and 4294967295L) + (p02 ushr 32))) + (p30 and 4294967295L) + (r2 ushr 32)

        return UInt128(word3 = r3.toInt(), word2 = r2.toInt(), word1 = r1.toInt(), word0 = r0.toInt())
    }
    override fun toString(): String {
        if (equals(ZERO)) {
            return "0"
        }
        var stringBuilder: StringBuilder = StringBuilder()
        var p: Pair<UInt128, UInt128> = Pair(this, ZERO)
        // Each pass divides the running quotient by ten and appends the remainder as a digit, so
        // digits come out least significant first and are reversed at the end.
        do  {
            val first: UInt128  = p.first
            var UInt128Ten: UInt128 = UInt128(0, 10)
            var UInt128Zero: UInt128 = ZERO
            val UInt128One: UInt128 = ONE
            if (UInt128Ten == UInt128Zero) {
                throw IllegalStateException("Error: division or modulus by 0")
            } else if (UInt128Ten == UInt128One) {
                p = Pair(first, ZERO)
            } else if (first == UInt128Ten) {
                p = Pair(ONE, ZERO)
            } else if (first == ZERO) {
                p = Pair(ZERO, first)
            }else if (first < UInt128Ten) {
                p = Pair(ZERO, first)
            }
            else {
                var leadingZeros: Int
                val hi: Long = first.hi
                if (hi == 0L) {
                    leadingZeros = java.lang.Long.numberOfLeadingZeros(first.lo) + 64
                } else {
                    leadingZeros = java.lang.Long.numberOfLeadingZeros(hi)
                }
                // The count of significant bits, so the division walks from the highest set bit
                // down to bit 0.
                var bitIndex: Int = 128 - leadingZeros
                var UInt128Quotient: UInt128 = UInt128Zero
                var UInt128Remainder: UInt128 = UInt128Zero
                while (bitIndex > 0) {
                    UInt128Quotient = UInt128Quotient.shiftLeft(1)
                    UInt128Remainder= UInt128Remainder.shiftLeft(1)
                    var UInt128Amount: UInt128 = first.shiftRight(bitIndex - 1)
                    var maskedHi: Long = UInt128Amount.hi and UInt128One.hi
                    var maskedLo: Long = UInt128Amount.lo and UInt128One.lo
                    val lowestBit: UInt128 = UInt128(maskedHi, maskedLo)
                    if (lowestBit != UInt128Zero) {
                        UInt128Remainder = UInt128Remainder + (UInt128One)
                    }
                    val compare: Int = UInt128Remainder.compareTo(UInt128Ten)
                    if (compare >= 0) {
                        // Adding the inverted ten plus one subtracts ten in two's complement.
                        // Example: for 23 (10111) the remainder reaches 11 at the fourth bit and
                        // drops to 1 with quotient 1, and the last bit gives quotient 2, remainder
                        // 3.
                        UInt128Remainder =  UInt128Remainder + (UInt128(UInt128Ten.hi.inv(), UInt128Ten.lo.inv())) + (UInt128One)
                        UInt128Quotient = UInt128Quotient + (UInt128One)
                    }
                    bitIndex--
                }
                p = Pair(UInt128Quotient, UInt128Remainder)
            }
            // The remainder is below ten here, so it picks one of the first ten characters, the
            // decimal digits.
            stringBuilder.append("0123456789abcdefghijklmnopqrstuvwxyz"[(p.second.lo).toInt()])
        } while (!(p.first == UInt128Zero)) // p.first = quotient
        return stringBuilder.reverse().toString()
    }

    companion object {
        private val ZERO: UInt128 = UInt128(0, 0)
        private val ONE: UInt128 = UInt128(0, 1)
        private val MAX_VALUE: UInt128 = UInt128(-1, -1)

    }
}
