package app.hash.blake3

/**
 * Streaming tree state. key seeds every chunk's chaining value, and keyFlags is ORed into every
 * compression.
 */
class Blake3Core(val key: IntArray, val keyFlags: Int) {

    companion object {
        const val CHUNK_SIZE = 1024
        const val BLOCK_SIZE = 64 // 64 * u8s or 16 * u32s

        // Domain separation flags
        const val FLAG_CHUNK_START = 1
        const val FLAG_CHUNK_END = 2
        const val FLAG_PARENT = 4
        const val FLAG_ROOT = 8

        /**
         * Starting words. They also fill state words 8..11 in every compression.
         */
        val IV = intArrayOf(
            0x6A09E667.toInt(),
            0xBB67AE85.toInt(),
            0x3C6EF372.toInt(),
            0xA54FF53A.toInt(),
            0x510E527F.toInt(),
            0x9B05688C.toInt(),
            0x1F83D9AB,
            0x5BE0CD19,
        )

        /**
         * Entry i names the source index of word i after each permutation between rounds.
         */
        val MSG_PERMUTATION = intArrayOf(2, 6, 3, 10, 7, 0, 4, 13, 1, 11, 12, 5, 9, 14, 15, 8)

        // Number of parent node values in the cv stack. One node is 8 u32's or 32 bytes.
        const val NUM_PARENTS = 54
    }

    // Initialize state
    var chunkState: ChunkState
    /**
     * Only cvStack[0 until stackSize] is read, oldest and largest subtree first. Higher slots are
     * overwritten on the next push.
     */
    var cvStack: Array<IntArray?>
    var stackSize: Int

    init {
        chunkState = ChunkState(key, 0, keyFlags)
        cvStack = arrayOfNulls(NUM_PARENTS)
        stackSize = 0
    }

    object CompressionFunctions {

        fun permute(m: IntArray): IntArray {
            val permuted = IntArray(16)
            for (i in 0..15) {
                permuted[i] = m[MSG_PERMUTATION[i]]
            }
            return permuted
        }

        /**
         * Quarter round. Int additions wrap modulo 2^32, and the rotations are 16, 12, 8 and 7
         * bits.
         */
        fun g(state: IntArray, a: Int, b: Int, c: Int, d: Int, mx: Int, my: Int) {
            state[a] += state[b] + mx
            state[d] = (state[d] xor state[a]).rotateRight(16)
            state[c] = state[c] + state[d]

            state[b] = (state[b] xor state[c]).rotateRight(12)
            state[a] += state[b] + my

            state[d] = (state[d] xor state[a]).rotateRight(8)
            state[c] = state[c] + state[d]

            state[b] = (state[b] xor state[c]).rotateRight(7)
        }

        fun round(state: IntArray, m: IntArray) {
            // Mix the columns.
            g(state, 0, 4, 8, 12, m[0], m[1])
            g(state, 1, 5, 9, 13, m[2], m[3])
            g(state, 2, 6, 10, 14, m[4], m[5])
            g(state, 3, 7, 11, 15, m[6], m[7])
            // Mix the diagonals.
            g(state, 0, 5, 10, 15, m[8], m[9])
            g(state, 1, 6, 11, 12, m[10], m[11])
            g(state, 2, 7, 8, 13, m[12], m[13])
            g(state, 3, 4, 9, 14, m[14], m[15])
        }

        /**
         * Compression function.
         * @param chainValue   the current chaining value, 8 words
         * @param blockWords   16 words of input data
         * @param chunkCounter the counter, split into a low and a high word
         * @param blockLen     number of bytes in the block
         * @param flags        the block flags
         * @return 16 words of state
         */
        fun compress(
            chainValue: IntArray,
            blockWords: IntArray,
            chunkCounter: Long, blockLen: Int, flags: Int,
        ): IntArray {

            // Example: counter 0x1_0000_0002 gives low word 2 and high word 1.
            val counterLow = (chunkCounter and 0xFFFFFFFF).toInt()
            val counterHigh = (chunkCounter shr 32 and 0xFFFFFFFF).toInt()
            val state = IntArray(16)
            state[0] = chainValue[0]
            state[1] = chainValue[1]
            state[2] = chainValue[2]
            state[3] = chainValue[3]
            state[4] = chainValue[4]
            state[5] = chainValue[5]
            state[6] = chainValue[6]
            state[7] = chainValue[7]
            state[8] = IV[0]
            state[9] = IV[1]
            state[10] = IV[2]
            state[11] = IV[3]
            state[12] = counterLow
            state[13] = counterHigh
            state[14] = blockLen
            state[15] = flags

            val block = blockWords

            // Seven rounds. The message is permuted between rounds, never after the last one.
            round(state, block) // round 1
            val block1 = permute(block)
            round(state, block1) // round 2

            val block2 = permute(block1)
            round(state, block2) // round 3
            val block3 = permute(block2)
            round(state, block3) // round 4
            val block4 = permute(block3)
            round(state, block4) // round 5
            val block5 = permute(block4)
            round(state, block5) // round 6
            val block6 = permute(block5)
            round(state, block6) // round 7

            // XOR the top half with the bottom half and the bottom half with the input CV
            for (i in 0..7) {
                state[i] = state[i] xor state[i + 8] // state[0..7] = state[0..7] ^ state[8..15]
                state[i + 8] = state[i + 8] xor chainValue[i] // state[8..15] = state[8..15] ^ chainValue
            }
            return state
        }

        fun createOutput(
            leftChild: IntArray,
            rightChild: IntArray,
            key: IntArray,
            flags: Int,
        ): Blake3Output {
            // Parent block: left child in words 0..7 and right child in 8..15. Each child must be
            // 8 words to fit.
            val blockWords = IntArray(16)
            var i = 0
            for (word in leftChild.indices) {
                blockWords[i] = leftChild[word]
                i += 1
            }
            for (word in rightChild.indices) {
                blockWords[i] = rightChild[word]
                i += 1
            }
            // Parents always use counter 0 and a full 64-byte length, and key is their input
            // chaining value.
            return Blake3Output(key, blockWords, 0, BLOCK_SIZE, (flags or FLAG_PARENT))
        }

        /**
         * Little-endian, so bytes 01 02 03 04 become 0x04030201. Bytes past a multiple of 4 are
         * dropped.
         */
        fun bytesToWords(bytes: ByteArray): IntArray {
            val words = IntArray(bytes.size / 4)
            for (i in words.indices) {
                // Shift left and add
                words[i] = (bytes[4 * i + 0].toInt() and 0xFF) or (
                    (bytes[4 * i + 1].toInt() and 0xFF) shl 8) or (
                    (bytes[4 * i + 2].toInt() and 0xFF) shl 16) or (
                    (bytes[4 * i + 3].toInt() and 0xFF) shl 24)
            }
            return words
        }
    }

}
