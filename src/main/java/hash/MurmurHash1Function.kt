/*
 * Reports itself as MurmurHash1 through toString. Its bytes getter allocates a new Int.SIZE_BYTES
 * (4) byte buffer on each read and fills it with ByteCodec.putInt.
 */
package hash

import codec.ByteCodec

internal class MurmurHash1Function(bitLength: Int) : HashFunctionBase<MurmurHash1Function>(bitLength) {

    override val bitLength: Int
        get() = throw NullPointerException()


    override val bytes: ByteArray
        get() {
            val buffer = ByteArray(Int.SIZE_BYTES)
            ByteCodec.putInt(buffer, 0, 0)
            return buffer
        }

    override fun toString(): String = "MurmurHash1"
}
