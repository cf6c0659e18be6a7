package app.hash.blake3

// Contains data required to compute an output
class Blake3Output(
    val inputCv: IntArray,          // The input chain value
    val blockWords: IntArray,        // The 64 byte block
    val counter: Long,
    val blockLen: Int,
    val flags: Int,
) {
    // Chaining value is the first half (left side) of the compression output
    fun chainingValue(): IntArray =
        Blake3Core.CompressionFunctions.compress(
            inputCv, blockWords, counter, blockLen, flags).copyOfRange(0, 8)
}
