/*
 * Defines a BlockHash over 48-byte blocks that reports an 8-byte digest length and the name
 * "lanrafen". The companion holds little-endian readers for 32-bit and 64-bit words, one of them
 * over a 48-byte ring buffer, and digestInto picks which reads to make from the total bytes
 * hashed: above 16, below 4, or 4 to 16.
 */
package lanrafen

import hashing.BlockHash

class LanraFen : BlockHash<LanraFen?>() {
    companion object {
        /**
         * Four unsigned 64-bit constants; toULong keeps the bits of each signed literal, so the
         * negative literals become values at or above 2^63.
         */
        @JvmField
        val primes: List<ULong> =
            listOf(
                (-6884282663029611473L).toULong(),
                (-1800455987208640293L).toULong(),
                (-8161530843051276573L).toULong(),
                6384245875588680899L.toULong(),
            )

        @JvmStatic
        fun readUInt32LE(
            bb: Int,
            arr: ByteArray,
        ): Long {
            val bb1 = bb + 3
            // Assembles bytes bb to bb+3 least significant first; the final mask keeps the sign
            // bit out, so bytes FF 00 00 80 give 2147483903.
            val i = ((arr[bb + 2].toInt() and 255) shl 16) or (((arr[bb + 1].toInt() and 255) shl 8) or ((arr[bb].toInt() and 255) or ((arr[bb1].toInt() and 255) shl 24)))
            return (i.toLong()) and 4294967295L
        }

        @JvmStatic
        fun readUInt64LE(
            bb: Int,
            arr: ByteArray,
        ): Long {
            val bb1 = bb + 1
            // Needs bb+7 within the array; the top byte lands in bits 56 and up, so the result can
            // be negative as a Long.
            val j = ((arr[bb].toLong()) and 255L) or (((arr[bb1].toLong()) and 255L) shl 8) or (((arr[bb + 2].toLong()) and 255L) shl 16) or (((arr[bb + 3].toLong()) and 255L) shl 24) or (((arr[bb + 4].toLong()) and 255L) shl 32) or (((arr[bb + 5].toLong()) and 255L) shl 40) or (((arr[bb + 6].toLong()) and 255L) shl 48)
            return j or (((arr[bb + 7].toLong()) and 255L) shl 56)
        }

        // Reads within a 48-byte ring buffer; offsets down to -48 wrap around.
        @JvmStatic
        fun readUInt64LEWrapped(
            bb: Int,
            arr: ByteArray,
        ): Long {
            val j = ((arr[(bb + 48) % 48].toLong()) and 255L) or (((arr[(bb + 49) % 48].toLong()) and 255L) shl 8) or (((arr[(bb + 50) % 48].toLong()) and 255L) shl 16) or (((arr[(bb + 51) % 48].toLong()) and 255L) shl 24) or (((arr[(bb + 52) % 48].toLong()) and 255L) shl 32) or (((arr[(bb + 53) % 48].toLong()) and 255L) shl 40) or (((arr[(bb + 54) % 48].toLong()) and 255L) shl 48)
            return j or (((arr[(bb + 55) % 48].toLong()) and 255L) shl 56)
        }
    }

    var seed: Long = 0

    override fun blockSize(): Int = 48

    override fun digestInto(output: ByteArray) {
        // A local copy, so the decrement below leaves the inherited offset unchanged.
        var offset: Int = this.offset
        // Total number of bytes hashed so far.
        var length: Int = this.count.toInt() * 48 + offset
        val buffer: ByteArray = this.buffer
        if (length > 16) {
            if (length == 48) {
                throw NullPointerException()
            }
            if (length > 48) {
                seed = seed xor (0L xor 0L)
            }
            if (offset > 16) {
                readUInt64LE(0, buffer)
                throw NullPointerException()
            }
            // With offset 10 this reads at -6, ring indices 42 to 47 then 0 and 1, and then at 2.
            readUInt64LEWrapped(offset - 16, buffer)
            offset -= 8
            readUInt64LEWrapped(offset, buffer)
        } else if (length < 4) {
            if (length > 0) {
                // For 3 bytes this reads indices 0, 1 and 2; for 1 byte it reads index 0 three
                // times.
                buffer[0]
                buffer[length ushr 1]
                length--
                buffer[length]
            }
        } else {
            readUInt32LE(0, buffer)
            // For 10 bytes, step is 4 and tail is 6, so words are read at 0, 4, 6 and 2.
            val step = length ushr 3 shl 2
            readUInt32LE(step, buffer)
            val tail = length - 4
            readUInt32LE(tail, buffer)
            readUInt32LE(tail - step, buffer)
        }
        throw NullPointerException()
    }

    override fun reset() {
    }

    override fun update(data: ByteArray) {
        readUInt64LE(0, data)
        throw NullPointerException()
    }

    override fun finish() {
        throw NullPointerException()
    }

    override fun toString(): String = "lanrafen"

    override fun digestLength(): Int = 8
}
