package app.digest

import com.appmattus.crypto.Algorithm
import java.io.InputStream

object StreamDigester
{
    // Hashes everything left in the stream and then closes it, even if a read or update throws.
    // The caller gives up the stream by passing it in.
    fun digestStream(stream: InputStream): ByteArray
    {
        // The algorithm is fixed here, so every call creates the same digest and the result
        // depends only on the stream's bytes.
        val algorithm = Algorithm.XXHash64(0L)

        // Creates the digest implementation matching the algorithm
        val digest = algorithm.createDigest()

        // Each read takes up to 8 KiB. A 10,000-byte stream takes two reads of 8192 and 1808
        // bytes, then one read that returns -1.
        val buffer = ByteArray(1024 * 8)

        // use closes the stream when the block ends, whether it returns normally or throws.
        stream.use { input ->
            var bytesRead = input.read(buffer, 0, buffer.size)
            // Only -1 means end of stream, so a read of 0 bytes keeps the loop going.
            while (bytesRead > -1) {
                // Only bytesRead bytes are passed on. After a short read, the rest of the buffer
                // still holds bytes from the previous read, and those must not be hashed.
                digest.update(buffer, 0, bytesRead)
                bytesRead = input.read(buffer, 0, buffer.size)
            }
        }

        // An empty stream skips the loop, so this returns digest.digest() on a digest that never
        // received an update.
        return digest.digest()
    }
}
