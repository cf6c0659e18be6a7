/*
 * Computes a 64-bit hash on top of the Digest base class. processBlock absorbs each 32-byte block
 * into four lanes: each lane adds a multiplied eight-byte word, is rotated, and then has another
 * lane added. It also sets hasBulk. digestInto folds the lanes into state if any block was seen,
 * then mixes in the buffered tail in chunks of 16, 8, 4, 2 and 1 bytes. It applies a final
 * xor-rotate-multiply and writes the eight-byte result. state, lanes and hasBulk are shared across
 * these calls, and only reset restores them.
 */
package app.hash.metro

import bytes.ByteCodec
import digest.Digest

/**
 * These multipliers are shared by block absorption, lane folding, tail mixing and finalization;
 * all four are positive Longs below 2^32.
 */
private const val k0: Long = 0xD6D018F5L

private const val k1: Long = 0xA2AA033BL

private const val k2: Long = 0x62992FC1L

private const val k3: Long = 0x30BC5B29L

class MetroHash64 : Digest<MetroHash64>() {

    /* ============================================================
     * Constants
     * ============================================================ */

    override val blockLength: Int get() = 32
    /**
     * Matches the single Long that digestInto writes.
     */
    override val digestLength: Int get() = 8

    /**
     * Set by processBlock and cleared only by reset; digestInto folds the lanes into state only
     * when it is true.
     */
    private var hasBulk: Boolean = false
    // Initial state for seed 0: (0 + k2) * k0
    private var state = 5961697176435608501L
    /**
     * All four lanes start from the same value as state, and reset restores them to it.
     */
    private val lanes = Array(4) { state.toULong() }

    /* ============================================================
     * Core hashing
     * ============================================================ */

    override fun processBlock(data: ByteArray) {
        // data must hold at least 32 bytes, since indices 0 to 31 are read.
        hasBulk = true
        // Load the 32-byte block into four little-endian 64-bit values.
        lanes[0] = ((lanes[0].toLong() + (data[0].toLong() and 0xFFL or (data[1].toLong() and 0xFFL shl 8) or (data[2].toLong() and 0xFFL shl 16) or (data[3].toLong() and 0xFFL shl 24) or (data[4].toLong() and 0xFFL shl 32) or (data[5].toLong() and 0xFFL shl 40) or (data[6].toLong() and 0xFFL shl 48) or (data[7].toLong() and 0xFFL shl 56)) * k0).rotateRight(29) + lanes[2].toLong()).toULong()
        lanes[1] = ((lanes[1].toLong() + (data[8].toLong() and 0xFFL or (data[9].toLong() and 0xFFL shl 8) or (data[10].toLong() and 0xFFL shl 16) or (data[11].toLong() and 0xFFL shl 24) or (data[12].toLong() and 0xFFL shl 32) or (data[13].toLong() and 0xFFL shl 40) or (data[14].toLong() and 0xFFL shl 48) or (data[15].toLong() and 0xFFL shl 56)) * k1).rotateRight(29) + lanes[3].toLong()).toULong()
        // Lanes 2 and 3 add lanes 0 and 1 as already updated in this call, so these four
        // assignments must keep their order.
        lanes[2] = ((lanes[2].toLong() + (data[16].toLong() and 0xFFL or (data[17].toLong() and 0xFFL shl 8) or (data[18].toLong() and 0xFFL shl 16) or (data[19].toLong() and 0xFFL shl 24) or (data[20].toLong() and 0xFFL shl 32) or (data[21].toLong() and 0xFFL shl 40) or (data[22].toLong() and 0xFFL shl 48) or (data[23].toLong() and 0xFFL shl 56)) * k2).rotateRight(29) + lanes[0].toLong()).toULong()
        lanes[3] = ((lanes[3].toLong() + (data[24].toLong() and 0xFFL or (data[25].toLong() and 0xFFL shl 8) or (data[26].toLong() and 0xFFL shl 16) or (data[27].toLong() and 0xFFL shl 24) or (data[28].toLong() and 0xFFL shl 32) or (data[29].toLong() and 0xFFL shl 40) or (data[30].toLong() and 0xFFL shl 48) or (data[31].toLong() and 0xFFL shl 56)) * k3).rotateRight(29) + lanes[1].toLong()).toULong()
    }

    override fun digestInto(output: ByteArray) {
        // Number of buffered bytes; the branches below consume at most 16+8+4+2+1 = 31 of them,
        // each branch at most once.
        val len = super.bufferLength
        if(hasBulk) {
            // Each fold xors a lane with a rotated, scaled mix of the others, and later lines read
            // lanes rewritten above, so the order matters; with no full block this is skipped and
            // state keeps its starting value.
            lanes[2] = (lanes[2].toLong() xor ((lanes[0].toLong() + lanes[3].toLong()) * k0 + lanes[1].toLong()).rotateRight(37) * k1).toULong()
            lanes[3] = (lanes[3].toLong() xor ((lanes[1].toLong() + lanes[2].toLong()) * k1 + lanes[0].toLong()).rotateRight(37) * k0).toULong()
            lanes[0] = (lanes[0].toLong() xor ((lanes[0].toLong() + lanes[2].toLong()) * k0 + lanes[3].toLong()).rotateRight(37) * k1).toULong()
            lanes[1] = (lanes[1].toLong() xor ((lanes[1].toLong() + lanes[3].toLong()) * k1 + lanes[2].toLong()).rotateRight(37) * k0).toULong()
            state += lanes[1].toLong() xor lanes[0].toLong()
        }

        val buffer = super.buffer
        // Offset of the next unread tail byte; for example, 13 buffered bytes skip the 16-byte
        // branch, then take 8 bytes at offset 0, 4 at offset 8 and 1 at offset 12.
        var localBufferLength = 0

        if (len - localBufferLength >= 16) {
            // Each of the two eight-byte words is scaled by k2, offset by state, rotated and
            // scaled by k3, and the results are cross-mixed into state.
            val tmp0 = ((buffer[localBufferLength].toLong() and 0xFFL or (buffer[localBufferLength + 1].toLong() and 0xFFL shl 8) or (buffer[localBufferLength + 2].toLong() and 0xFFL shl 16) or (buffer[localBufferLength + 3].toLong() and 0xFFL shl 24) or (buffer[localBufferLength + 4].toLong() and 0xFFL shl 32) or (buffer[localBufferLength + 5].toLong() and 0xFFL shl 40) or (buffer[localBufferLength + 6].toLong() and 0xFFL shl 48) or (buffer[localBufferLength + 7].toLong() and 0xFFL shl 56)) * k2 + state).rotateRight(29) * k3
            val tmp1 = ((buffer[localBufferLength + 8].toLong() and 0xFFL or (buffer[localBufferLength + 9].toLong() and 0xFFL shl 8) or (buffer[localBufferLength + 10].toLong() and 0xFFL shl 16) or (buffer[localBufferLength + 11].toLong() and 0xFFL shl 24) or (buffer[localBufferLength + 12].toLong() and 0xFFL shl 32) or (buffer[localBufferLength + 13].toLong() and 0xFFL shl 40) or (buffer[localBufferLength + 14].toLong() and 0xFFL shl 48) or (buffer[localBufferLength + 15].toLong() and 0xFFL shl 56)) * k2 + state).rotateRight(29) * k3
            val mixed0 = tmp0 xor (tmp0 * k0).rotateRight(21) + tmp1
            state += tmp1 xor (tmp1 * k3).rotateRight(21) + mixed0
            localBufferLength += 16
        }

        if (len - localBufferLength >= 8) {
            state += (buffer[localBufferLength].toLong() and 0xFFL or (buffer[localBufferLength + 1].toLong() and 0xFFL shl 8) or (buffer[localBufferLength + 2].toLong() and 0xFFL shl 16) or (buffer[localBufferLength + 3].toLong() and 0xFFL shl 24) or (buffer[localBufferLength + 4].toLong() and 0xFFL shl 32) or (buffer[localBufferLength + 5].toLong() and 0xFFL shl 40) or (buffer[localBufferLength + 6].toLong() and 0xFFL shl 48) or (buffer[localBufferLength + 7].toLong() and 0xFFL shl 56)) * k3
            localBufferLength += 8
            state = state.rotateRight(55) * k1 xor state
        }

        if (len - localBufferLength >= 4) {
            // The four-byte value is masked to 32 bits so that a set top bit does not sign-extend
            // into the Long.
            state += (((buffer[localBufferLength].toInt() and 0xFF) or (buffer[localBufferLength + 1].toInt() and 0xFF shl 8) or (buffer[localBufferLength + 2].toInt() and 0xFF shl 16) or (buffer[localBufferLength + 3].toInt() and 0xFF shl 24)).toLong() and 0xFFFFFFFFL) * k3
            localBufferLength += 4
            state = state.rotateRight(26) * k1 xor state
        }

        if (len - localBufferLength >= 2) {
            // Two bytes always form a nonnegative Int, so no mask is needed before widening.
            state += ((buffer[localBufferLength].toInt() and 0xFF) or (buffer[localBufferLength + 1].toInt() and 0xFF shl 8)).toLong() * k3
            localBufferLength += 2
            state = state.rotateRight(48) * k1 xor state
        }

        if (len - localBufferLength >= 1) {
            // The offset is not advanced because this is the last possible tail byte.
            state += (buffer[localBufferLength].toInt() and 0xFF).toLong() * k3
            state = state.rotateRight(37) * k1 xor state
        }

        // Runs for every length; for empty input this is the only mixing, applied to the starting
        // state.
        state = state xor state.rotateRight(28)
        state *= k0
        state = state xor state.rotateRight(29)

        // Writes the result at offset 0, so output needs room for digestLength bytes; state and
        // lanes stay changed, so reset is needed before hashing another message.
        ByteCodec.writeLong(0, output, state)
    }

    /**
     * Nothing to do: all mixing happens in processBlock and digestInto.
     */
    override fun flush() = Unit

    /**
     * Returns every field to its initializer value, so the next message hashes as if on a fresh
     * instance.
     */
    override fun reset() {
        hasBulk = false
        state = 5961697176435608501L
        lanes[0] = 5961697176435608501L.toULong()
        lanes[1] = 5961697176435608501L.toULong()
        lanes[2] = 5961697176435608501L.toULong()
        lanes[3] = 5961697176435608501L.toULong()
    }

    override fun toString(): String {
        return "MetroHash64"
    }

}
