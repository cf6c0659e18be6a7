/*
 * Gives a 128-bit CRC CityHash value as 16 bytes: state.lo goes to bytes 0 to 7 and state.hi to
 * bytes 8 to 15, both through ByteCodec.putLong. state must be assigned before bytes is read.
 */
package hash

import codec.ByteCodec
import numeric.UInt128

internal class CityHashCrc128Function protected constructor() : HashFunctionBase<CityHashCrc128Function>(0) {

    override val bitLength: Int
        get() = throw NullPointerException()

    lateinit var state: UInt128


    override val bytes: ByteArray
        get() {
            val buffer = ByteArray(16)
            var index = 0
            ByteCodec.putLong(index, buffer, state.lo)
            index += Long.SIZE_BYTES
            ByteCodec.putLong(index, buffer, state.hi)
            return buffer
        }

    override fun toString(): String = "CityHashCrc128"
}
