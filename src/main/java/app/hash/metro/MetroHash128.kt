/*
 * Computes a 16-byte hash by absorbing input in 32-byte blocks into four 64-bit unsigned lanes,
 * then mixing in the bytes still buffered at the end. reset seeds the lanes and clears the block
 * flag. update folds one full block into all four lanes with add-multiply-rotate steps. finish
 * first cross-mixes the four lanes if any block was seen, then absorbs the tail through a chain of
 * 16-, 8-, 4-, 2- and 1-byte steps and writes lanes 1 and 0 to the output. The lane array is
 * shared mutable state, so reset must run before the first update and again before the object is
 * reused.
 */
package app.hash.metro

import app.bytes.ByteCodec
import digest.BlockDigest

class MetroHash128 : BlockDigest<MetroHash128>() {
    /**
     * Multipliers used by every mixing step; update pairs each lane with a different one (lane 0
     * with k3, lane 1 with k2, lane 2 with k0, lane 3 with k1).
     */
    private val k0 = 2078195771uL
    private val k1 = 794325157uL
    private val k2 = 2252921819uL
    private val k3 = 3359281633uL

    /**
     * Four 64-bit lanes; being lateinit, any read before reset has assigned it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var state: Array<ULong>

    /**
     * Set by update and cleared by reset; tells finish whether the four-lane fold should run,
     * which happens only after at least one update call.
     */
    private var largeInput = false

    /**
     * Sixteen bytes: two 8-byte lanes written by finish.
     */
    override val digestLength: Int
        get() = 16

    /**
     * Matches the four 8-byte words that update reads from each block.
     */
    override val internalBlockSize: Int
        get() = 32

    /**
     * Nothing to clear here; all running state lives in the lane array, which reset replaces.
     */
    override fun clearBuffer() {}

    /**
     * Changes the lanes in place, so calling it twice without reset gives different output.
     */
    override fun finish(output: ByteArray) {
        // Number of bytes still held in buffer; the tail steps below read only indices below this
        // count.
        val count = bufferLength
        // Once a full block has been processed, fold the four lanes together.
        if (largeInput) {
            // Each line reads lanes already changed by the lines above it (state[3] uses the new
            // state[2], and so on), so the four statements must stay in this order.
            state[2] =
                state[2] xor
                        (((state[0] + state[3]) * k3 + state[1]).rotateRight(21) * k2)
            state[3] =
                state[3] xor
                        (((state[1] + state[2]) * k2 + state[0]).rotateRight(21) * k3)
            state[0] =
                state[0] xor
                        (((state[2] + state[0]) * k3 + state[3]).rotateRight(21) * k2)
            state[1] =
                state[1] xor
                        (((state[3] + state[1]) * k2 + state[2]).rotateRight(21) * k3)
        }

        val bytes = buffer

        // Mix in the buffered tail, largest chunks first; each step returns the next offset.
        val level1: (Int) -> Int = { n ->
            if (count >= 16) {
                // Both 8-byte halves are read little-endian: byte n supplies the lowest eight bits
                // and byte n + 7 the highest.
                state[0] =
                    state[0] +
                            ((bytes[0 + n].toULong() and 0xffuL) or
                                    ((bytes[1 + n].toULong() and 0xffuL) shl 8) or
                                    ((bytes[2 + n].toULong() and 0xffuL) shl 16) or
                                    ((bytes[3 + n].toULong() and 0xffuL) shl 24) or
                                    ((bytes[4 + n].toULong() and 0xffuL) shl 32) or
                                    ((bytes[5 + n].toULong() and 0xffuL) shl 40) or
                                    ((bytes[6 + n].toULong() and 0xffuL) shl 48) or
                                    ((bytes[7 + n].toULong() and 0xffuL) shl 56)) *
                            k0
                // Each absorbed word follows the same pattern: add word times k0, rotate right by
                // 33, multiply by k1.
                state[0] = state[0].rotateRight(33) * k1

                state[1] =
                    state[1] +
                            ((bytes[8 + n].toULong() and 0xffuL) or
                                    ((bytes[9 + n].toULong() and 0xffuL) shl 8) or
                                    ((bytes[10 + n].toULong() and 0xffuL) shl 16) or
                                    ((bytes[11 + n].toULong() and 0xffuL) shl 24) or
                                    ((bytes[12 + n].toULong() and 0xffuL) shl 32) or
                                    ((bytes[13 + n].toULong() and 0xffuL) shl 40) or
                                    ((bytes[14 + n].toULong() and 0xffuL) shl 48) or
                                    ((bytes[15 + n].toULong() and 0xffuL) shl 56)) *
                            k0
                state[1] = state[1].rotateRight(33) * k1

                // Cross-mixes the two lanes after both words are in; the state[1] line uses the
                // state[0] just computed.
                state[0] =
                    state[0] xor ((state[0] * k0 + state[1]).rotateRight(45) * k2)
                state[1] =
                    state[1] xor ((state[1] * k1 + state[0]).rotateRight(45) * k3)
                // Returns 16 rather than 16 + n; these are equal because level1 is only called
                // with 0.
                16
            } else {
                n
            }
        }

        // Takes one 8-byte word at offset n into lane 0 when at least 8 tail bytes remain past n
        // and advances n by 8; otherwise it returns n unchanged, so the next step sees the same
        // offset.
        val level2: (Int) -> Int = { n ->
            if (count - n >= 8) {
                state[0] =
                    state[0] +
                            ((bytes[0 + n].toULong() and 0xffuL) or
                                    ((bytes[1 + n].toULong() and 0xffuL) shl 8) or
                                    ((bytes[2 + n].toULong() and 0xffuL) shl 16) or
                                    ((bytes[3 + n].toULong() and 0xffuL) shl 24) or
                                    ((bytes[4 + n].toULong() and 0xffuL) shl 32) or
                                    ((bytes[5 + n].toULong() and 0xffuL) shl 40) or
                                    ((bytes[6 + n].toULong() and 0xffuL) shl 48) or
                                    ((bytes[7 + n].toULong() and 0xffuL) shl 56)) *
                            k0
                state[0] = state[0].rotateRight(33) * k1

                // Rotation amounts differ per step (27 here, then 46, 22, 58), so the steps cannot
                // be swapped without changing the hash.
                state[0] =
                    state[0] xor ((state[0] * k0 + state[1]).rotateRight(27) * k2)
                8 + n
            } else {
                n
            }
        }

        val level3: (Int) -> Int = { n ->
            if (count - n >= 4) {
                // Four bytes are read little-endian into a 32-bit value, then widened through UInt
                // so the top 32 bits stay zero instead of being sign-extended.
                state[1] =
                    state[1] +
                            (
                                    ((bytes[3 + n].toInt() and 0xff) shl 24) or
                                            ((bytes[2 + n].toInt() and 0xff) shl 16) or
                                            ((bytes[1 + n].toInt() and 0xff) shl 8) or
                                            (bytes[0 + n].toInt() and 0xff)
                                    ).toUInt().toULong() *
                            k0
                state[1] = state[1].rotateRight(33) * k1

                state[1] =
                    state[1] xor ((state[1] * k1 + state[0]).rotateRight(46) * k3)
                4 + n
            } else {
                n
            }
        }

        val level4: (Int) -> Int = { n ->
            if (count - n >= 2) {
                // Two bytes form a 16-bit value, with byte n low and byte n + 1 high; unlike the
                // other steps, the product with k0 is grouped inside the addition, which gives the
                // same sum.
                state[0] =
                    state[0] +
                            (
                                    (
                                            ((bytes[1 + n].toInt() and 0xff) shl 8) or
                                                    (bytes[0 + n].toInt() and 0xff)
                                            ).toULong() * k0
                                    )
                state[0] = state[0].rotateRight(33) * k1

                state[0] =
                    state[0] xor ((state[0] * k0 + state[1]).rotateRight(22) * k2)
                2 + n
            } else {
                n
            }
        }

        val level5: (Int) -> Int = { n ->
            if (count - n >= 1) {
                // Last possible tail byte, masked to 0..255 before the multiply.
                state[1] = state[1] + ((bytes[0 + n].toULong() and 0xffuL) * k0)
                state[1] = state[1].rotateRight(33) * k1

                state[1] =
                    state[1] xor ((state[1] * k1 + state[0]).rotateRight(58) * k3)
                1 + n
            } else {
                n
            }
        }

        // Example with count = 13: level1 skips (13 < 16) and returns 0, level2 takes bytes 0..7
        // and returns 8, level3 takes 8..11 and returns 12, level4 skips with one byte left, and
        // level5 takes byte 12 and returns 13. The chain covers at most 16 + 8 + 4 + 2 + 1 = 31
        // bytes.
        var pointer: Int
        pointer = level1(0)
        pointer = level2(pointer)
        pointer = level3(pointer)
        pointer = level4(pointer)
        pointer = level5(pointer)

        // Final avalanche of four alternating updates, each reading the lane just changed, so
        // order matters; it also runs for empty input, where the result depends only on the seeds
        // from reset.
        state[0] =
            state[0] +
                    (state[0] * k3 + state[1]).rotateRight(13)
        state[1] =
            state[1] +
                    (state[1] * k2 + state[0]).rotateRight(37)
        state[0] =
            state[0] +
                    (state[0] * k0 + state[1]).rotateRight(13)
        state[1] =
            state[1] +
                    (state[1] * k1 + state[0]).rotateRight(37)

        // Lane 1 fills output bytes 0..7 and lane 0 fills bytes 8..15, so output must hold at
        // least 16 bytes; byte order is whatever ByteCodec.writeLong uses.
        ByteCodec.writeLong(
            0,
            output,
            state[1].toLong()
        )
        ByteCodec.writeLong(
            8,
            output,
            state[0].toLong()
        )
    }

    /**
     * Assigns a fresh array on each call, so changes made by an earlier update or finish never
     * carry into the next message.
     */
    override fun reset() {
        largeInput = false
        state =
            arrayOf(
                15778382163169610235uL,
                4682012596639427449uL,
                6981244883298574043uL,
                16657191596123651033uL
            )
    }

    /**
     * Reads data[0] through data[31] as four little-endian 64-bit words; an array shorter than 32
     * bytes throws ArrayIndexOutOfBoundsException.
     */
    override fun update(data: ByteArray) {

        largeInput = true
        state[0] =
            state[0] +
                    ((
                            (data[0].toULong() and 0xffuL) or
                                    ((data[1].toULong() and 0xffuL) shl 8) or
                                    ((data[2].toULong() and 0xffuL) shl 16) or
                                    ((data[3].toULong() and 0xffuL) shl 24) or
                                    ((data[4].toULong() and 0xffuL) shl 32) or
                                    ((data[5].toULong() and 0xffuL) shl 40) or
                                    ((data[6].toULong() and 0xffuL) shl 48) or
                                    ((data[7].toULong() and 0xffuL) shl 56)
                            ) * k3)
        // Lanes 0 and 1 add the untouched lanes 2 and 3, while lanes 2 and 3 below add the already
        // updated lanes 0 and 1, so these four updates must run in this order.
        state[0] = state[0].rotateRight(29) + state[2]
        state[1] =
            state[1] +
                    ((
                            (data[8].toULong() and 0xffuL) or
                                    ((data[9].toULong() and 0xffuL) shl 8) or
                                    ((data[10].toULong() and 0xffuL) shl 16) or
                                    ((data[11].toULong() and 0xffuL) shl 24) or
                                    ((data[12].toULong() and 0xffuL) shl 32) or
                                    ((data[13].toULong() and 0xffuL) shl 40) or
                                    ((data[14].toULong() and 0xffuL) shl 48) or
                                    ((data[15].toULong() and 0xffuL) shl 56)
                            ) * k2)
        state[1] = state[1].rotateRight(29) + state[3]
        state[2] =
            state[2] +
                    ((
                            (data[16].toULong() and 0xffuL) or
                                    ((data[17].toULong() and 0xffuL) shl 8) or
                                    ((data[18].toULong() and 0xffuL) shl 16) or
                                    ((data[19].toULong() and 0xffuL) shl 24) or
                                    ((data[20].toULong() and 0xffuL) shl 32) or
                                    ((data[21].toULong() and 0xffuL) shl 40) or
                                    ((data[22].toULong() and 0xffuL) shl 48) or
                                    ((data[23].toULong() and 0xffuL) shl 56)
                            ) * k0)
        state[2] = state[2].rotateRight(29) + state[0]
        state[3] =
            state[3] +
                    ((
                            (data[24].toULong() and 0xffuL) or
                                    ((data[25].toULong() and 0xffuL) shl 8) or
                                    ((data[26].toULong() and 0xffuL) shl 16) or
                                    ((data[27].toULong() and 0xffuL) shl 24) or
                                    ((data[28].toULong() and 0xffuL) shl 32) or
                                    ((data[29].toULong() and 0xffuL) shl 40) or
                                    ((data[30].toULong() and 0xffuL) shl 48) or
                                    ((data[31].toULong() and 0xffuL) shl 56)
                            ) * k1)
        state[3] = state[3].rotateRight(29) + state[1]
    }

    override fun toString(): String = "MetroHash128"
}
