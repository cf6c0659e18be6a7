/*
 * Contract for a hash: feed byte ranges through update, then read the result from digest.
 */
package app.hash

interface Digest<out D : Digest<D>> {
    fun digestLength(): Int
    fun digest(): ByteArray
    fun update(byteArray: ByteArray, offset: Int, length: Int)
    fun blockLength(): Int
}
