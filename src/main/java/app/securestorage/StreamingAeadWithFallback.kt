package app.securestorage

import com.google.crypto.tink.Aead
import com.google.crypto.tink.StreamingAead
import java.io.IOException
import java.io.InputStream

/**
 * The store's StreamingAead, reading a file that an older version wrote with a plain Aead through
 * that Aead instead. [fallback] is asked for the Aead only when such a file is met.
 */
class StreamingAeadWithFallback(
    private val delegate: StreamingAead,
    private val fallback: () -> Aead
) : StreamingAead by delegate {

    override fun newDecryptingStream(ciphertextSource: InputStream, associatedData: ByteArray): InputStream {
        // The delegate marks the stream and resets it when no key matches, so the fallback reads
        // it from the start.
        val input = if (ciphertextSource.markSupported()) ciphertextSource else ciphertextSource.buffered()
        val decrypting = delegate.newDecryptingStream(input, associatedData)
        return DecryptingStream(decrypting) {
            // Aead.decrypt throws on an empty array.
            if (input.available() > 0) decrypting.use { input.use { fallback().decrypt(it.readBytes(), null).inputStream() } } else input
        }
    }

    private class DecryptingStream(
        private var stream: InputStream,
        private val fallbackStream: () -> InputStream
    ) : InputStream() {

        override fun read(): Int {
            val oneByte = ByteArray(1)
            return if (read(oneByte, 0, 1) == 1) oneByte[0].toInt() and 0xff else -1
        }

        override fun read(b: ByteArray, off: Int, len: Int): Int {
            return try {
                stream.read(b, off, len)
            } catch (e: IOException) {
                // StreamingAead's message for data that none of its keys wrote.
                if (e.message != "No matching key found for the ciphertext in the stream.") throw e
                stream = fallbackStream()
                stream.read(b, off, len)
            }
        }

        override fun available(): Int = stream.available()

        override fun close() = stream.close()
    }
}
