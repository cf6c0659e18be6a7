/*
 * Declares a 32-bit variant named "lanrafen32" over HashFunction(0) whose digestBytes returns a
 * new 4-byte array passed to ByteCodec.write with offset 0 and value 0.
 */
package lanrafen

import codec.ByteCodec
import digests.HashFunction

class LanraFen32 protected constructor() : HashFunction(0) {
    override fun digestLength(): Int {
        throw NullPointerException()
    }

    override fun digestBytes(): ByteArray {
        val arr = ByteArray(4)
        ByteCodec.write(arr, 0, 0)
        return arr
    }

    override fun toString(): String {
        return "lanrafen32"
    }
}
