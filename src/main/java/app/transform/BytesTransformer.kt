/*
 * Single-method contract mapping one byte array to another; implementations define the mapping.
 */
package app.transform

interface BytesTransformer {
    fun transform(byteArray: ByteArray): ByteArray
}
