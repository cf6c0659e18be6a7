/*
 * Reports itself as CityHash64 through toString. Its bytes getter returns a newly allocated 8-byte
 * buffer on each read.
 */
package hash

import codec.ByteCodec

internal class CityHash64Function protected constructor() : HashFunctionBase<CityHash64Function>(0) {

    override val bitLength: Int
        get() = throw NullPointerException()


    override val bytes: ByteArray
        get() {
            val buffer = ByteArray(8)
            ByteCodec.putLong(0, buffer, 0L)
            return buffer
        }

    override fun toString(): String = "CityHash64"
}
