package app.hash.blake3

import app.hash.Digest
import app.hash.HashAlgorithm
import codec.ByteCodec

/**
 * Unkeyed BLAKE3 hash. update fills 1024-byte chunks and stacks subtree chaining values, and
 * digest folds them into the root.
 */
class Blake3Digest (type: HashAlgorithm.Blake3) : Digest<Blake3Digest> {
    val state: Blake3Core

    init {
        // Only the unkeyed mode can be constructed
        state = when (type) {
            is HashAlgorithm.Blake3.Keyed -> throw NullPointerException("key")
            is HashAlgorithm.Blake3.DeriveKey -> throw NullPointerException("context")
            else -> Blake3Core(
                Blake3Core.IV,
                0) // Unkeyed hash has keyFlags = 0
        }
    }

    /**
     * When the output is complete, the state is reset, so the next update starts a new message.
     */
    override fun digest(): ByteArray {
        val out = ByteArray(32)
        val core = state
        val key = core.key
        val flags = core.keyFlags

        var output = core.chunkState.toOutput()

        // Start combining the parents to root node
        var parentNodesRemaining = core.stackSize
        // Each stacked value is the left sibling of everything hashed after it. It goes on the
        // left and the running output on the right.
        while (parentNodesRemaining > 0) {
            parentNodesRemaining--

            // Create output for the parent
            val currentCv = output.chainingValue()
            output = Blake3Core.CompressionFunctions.createOutput(
                core.cvStack[parentNodesRemaining]!!, currentCv, key, flags)
        }

        // Begin generating output - each word of the root compression adds 4 bytes
        val wordBytes = ByteArray(4)
        var off = 0
        // Each root compression gives 16 words (64 bytes), and outputBlockCounter selects which
        // 64-byte block of output is produced.
        for (outputBlockCounter in 0 until Math.floorDiv(out.size, Blake3Core.BLOCK_SIZE) + 1) {
            val words = Blake3Core.CompressionFunctions.compress(
                output.inputCv,
                output.blockWords,
                outputBlockCounter.toLong(),
                output.blockLen,
                output.flags or Blake3Core.FLAG_ROOT)

            // Add words to output bytes (1 word => 4 bytes)
            for (word in words) {
                ByteCodec.putInt(wordBytes, word, 0)
                for (byte in wordBytes) {
                    out[off] = byte
                    off += 1

                    if (off == out.size) {
                        // Reset state and return
                        core.chunkState = ChunkState(key, 0, flags)
                        core.cvStack = arrayOfNulls(Blake3Core.NUM_PARENTS)
                        core.stackSize = 0
                        return out
                    }
                }
            }
        }

        throw IllegalStateException("Uh oh something has gone horribly wrong. Please create an issue on https://github.com/rctcwyvrn/blake3")
    }

    override fun toString(): String {
        return "Blake3"
    }

    /**
     * A full chunk is closed only when more bytes follow, so the last chunk always stays in
     * chunkState for digest to finish.
     */
    override fun update(data: ByteArray, off: Int, len: Int) {
        val core = state
        val flags = core.keyFlags
        val key = core.key
        val end = off + len
        var pos = off

        while (pos < end) {
            // If the current chunk is full, push its chaining value and start a new chunk
            val fullChunk = core.chunkState
            if (fullChunk.blocksCompressed * Blake3Core.BLOCK_SIZE + fullChunk.bufferLength == Blake3Core.CHUNK_SIZE) {
                var chunkCV = fullChunk.toOutput().chainingValue()

                // totalChunks counts finished chunks, and each trailing zero bit closes a subtree.
                // After chunk 4 (binary 100), two merges run and one 4-chunk value is pushed.
                val totalChunks = core.chunkState.chunkCounter + 1
                var counter = totalChunks

                // Merge completed nodes in the Merkle tree before beginning the new chunk
                while (counter and 1L == 0L) { // While counter is even - merge complete subtrees in stack
                    chunkCV = Blake3Core.CompressionFunctions.createOutput(
                        core.cvStack[--core.stackSize]!!, chunkCV, key, flags).chainingValue()
                    counter = counter shr 1
                }
                core.cvStack[core.stackSize++] = chunkCV

                // Restart the chunk state for this new chunk
                core.chunkState = ChunkState(key, totalChunks, flags)
            }

            // Take as many bytes as still fit into the current chunk
            val chunkState = core.chunkState
            // Never crosses a chunk boundary, so one chunk's counter and flags are never applied
            // to the next chunk's bytes.
            val bytesToAdd = minOf(
                Blake3Core.CHUNK_SIZE - (chunkState.blocksCompressed * Blake3Core.BLOCK_SIZE + chunkState.bufferLength),
                end - pos)
            val next = pos + bytesToAdd
            val chunkInput = data.copyOfRange(pos, next)

            var inputOffset = 0
            while (inputOffset < chunkInput.size) {
                // Compress the block buffer once it is full
                if (chunkState.bufferLength == Blake3Core.BLOCK_SIZE) {
                    val chunkWords = Blake3Core.CompressionFunctions.bytesToWords(chunkState.buffer)

                    // Run compression
                    val compressed = Blake3Core.CompressionFunctions.compress(
                        chunkState.chainValues,
                        chunkWords,
                        chunkState.chunkCounter,
                        Blake3Core.BLOCK_SIZE,
                        chunkState.flags
                            or if (chunkState.blocksCompressed == 0) Blake3Core.FLAG_CHUNK_START else 0)

                    // The new chaining value is the first 8 words of the compression output
                    chunkState.chainValues = compressed.copyOfRange(0, 8)

                    // Reset buffer
                    chunkState.bufferLength = 0
                    // The buffer must be zeroed because toOutput reads all 64 bytes, so a short
                    // final block is padded with zeros.
                    chunkState.buffer = ByteArray(Blake3Core.BLOCK_SIZE)
                    chunkState.blocksCompressed++
                }
                val bytesToWrite = minOf(Blake3Core.BLOCK_SIZE - chunkState.bufferLength, chunkInput.size - inputOffset)

                chunkInput.copyInto(chunkState.buffer, chunkState.bufferLength, inputOffset, inputOffset + bytesToWrite)
                chunkState.bufferLength += bytesToWrite
                inputOffset += bytesToWrite
            }
            pos = next
        }
    }

    override val length: Int
        get() = throw NullPointerException()
}
