package util.hash

class ByteTableMixer {
    var table: ByteArray? = null
    var initialized = false
    var words: IntArray? = null

    // Each nibble of index + seed goes through its 16-entry row of the table; the result is rotated left by 11.
    fun mix(index: Int, seed: Int): Int {
        // The sum may wrap on overflow; only its nibbles are read.
        val shift = index + seed

        // Row k is table[16k..16k+15], so the table needs at least 128 bytes; toInt sign-extends
        // each byte.
        val o = ((((table!![shift and 15].toInt() +
                (table!![(shift shr 4 and 15) + 16].toInt() shl 4)) +
                (table!![(shift shr 8 and 15) + 32].toInt() shl 8)) +
                (table!![(shift shr 12 and 15) + 48].toInt() shl 12)) +
                (table!![(shift shr 16 and 15) + 64].toInt() shl 16)) +
                (table!![(shift shr 20 and 15) + 80].toInt() shl 20)
        val n = table!![(shift shr 24 and 15) + 96].toInt()

        return Integer.rotateLeft(o + (n shl 24) + (table!![(shift shr 28 and 15) + 112].toInt() shl 28), 11)
    }
}
