/*
 * Tracks one chunk's chaining value, counter, flags and unfinished 64-byte block; toOutput
 * packages that last block for compression.
 */
package app.hash.blake3

class ChunkState(
    var chainValues: IntArray,
    val chunkCounter: Long,
    val flags: Int) {
    var buffer = ByteArray(Blake3Core.BLOCK_SIZE)
    var bufferLength = 0
    var blocksCompressed = 0

    fun toOutput(): Blake3Output {
        val blockWords = Blake3Core.CompressionFunctions.bytesToWords(buffer)
        // The start flag is set only when no block of this chunk has been compressed yet.
        val extraFlags = if (blocksCompressed == 0) Blake3Core.FLAG_CHUNK_START else 0
        return Blake3Output(
            chainValues,
            blockWords,
            chunkCounter,
            bufferLength,
            flags or extraFlags or Blake3Core.FLAG_CHUNK_END)
    }
}
