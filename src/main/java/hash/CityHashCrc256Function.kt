/*
 * Lays out four 64-bit words as a 32-byte result: states[0] fills bytes 0 to 7, states[1] bytes 8
 * to 15, and so on. Each ULong passes through toLong, which keeps its bit pattern. states needs at
 * least four entries before bytes is read.
 */
package hash

import codec.ByteCodec

internal class CityHashCrc256Function(bitLength: Int) : HashFunctionBase<CityHashCrc256Function>(bitLength) {

    override val bitLength: Int
        get() = throw NullPointerException()

    lateinit var states: Array<ULong>


    override val bytes: ByteArray
        get() {
            val buffer = ByteArray(32)
            var index = 0
            ByteCodec.putLong(index, buffer, states[0].toLong())
            index += Long.SIZE_BYTES
            ByteCodec.putLong(index, buffer, states[1].toLong())
            index += Long.SIZE_BYTES
            ByteCodec.putLong(index, buffer, states[2].toLong())
            index += Long.SIZE_BYTES
            ByteCodec.putLong(index, buffer, states[3].toLong())
            return buffer
        }

    override fun toString(): String = "CityHashCrc256"
}
