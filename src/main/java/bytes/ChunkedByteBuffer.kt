/*
 * Keeps appended byte ranges as separate copied chunks and reads them back as one continuous
 * sequence. append records each chunk's size and a running total, byteAt walks those sizes to find
 * the owning chunk, and iteration calls byteAt once per index.
 */
package bytes

internal class ChunkedByteBuffer : Iterable<Byte> {
    private val chunks: MutableList<ByteArray> = mutableListOf()
    private val chunkSizes: MutableList<Int> = mutableListOf()
    private var totalLength: Int = 0

    public fun append(length: Int, value: ByteArray) {
        // Zero or negative lengths are dropped, so no chunk is empty and the search loop in byteAt
        // always advances.
        if (length > 0) {
            chunks.add(value.copyOfRange(0, length))
            chunkSizes.add(length)
            totalLength += length
        }
    }

    public fun byteAt(index: Int): Byte {
        if (chunks.isEmpty()) throw IndexOutOfBoundsException("Index $index out of bounds for length 0")

        var i = 0
        var accumulated = 0
        // With sizes [3, 2] and index 4, the first pass moves accumulated to 3 and i to 1, then 4
        // < 5 stops the loop and chunks[1][1] is returned.
        while (index >= accumulated + chunkSizes[i]) {
            accumulated += chunkSizes[i++]
            if (i >= chunks.size) {
                throw IndexOutOfBoundsException("Index $index out of bounds for length $totalLength")
            }
        }
        return chunks[i][index - accumulated]
    }

    override fun iterator(): Iterator<Byte> = iterator {
        for (i in 0 until totalLength) {
            yield(byteAt(i))
        }
    }
}
