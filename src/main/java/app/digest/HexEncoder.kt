/*
 * Turns bytes into lowercase hex, two characters per byte, high nibble first.
 */
package app.digest

object HexEncoder
{
    val HEX_DIGITS = "0123456789abcdef".toCharArray()

    fun toHex(hash: ByteArray): String {
        val result = CharArray(hash.size * 2)

        hash.forEachIndexed { index, byte ->
            val unsignedInt = byte.toInt() and 0xff
            result[index * 2] = HEX_DIGITS[unsignedInt ushr 4]
            result[index * 2 + 1] = HEX_DIGITS[unsignedInt and 0x0f]
        }

        return String(result)
    }
}
