/*
 * Hashes data to lowercase hex: resolve streams the file at the given path through StreamDigester,
 * while sha256 and digest2 hash a whole byte array with MessageDigest.
 */
package app.digest

import app.resolver.StringResolver
import java.io.File
import java.security.MessageDigest

class FileHasher : StringResolver
{
    override fun resolve(filePath: String): String = HexEncoder.toHex(StreamDigester.digestStream(File(filePath).inputStream()))

    fun digest2(algorithm: String?, content: ByteArray): String {
        // Unknown algorithm names throw NoSuchAlgorithmException.
        val messageDigest = MessageDigest.getInstance(algorithm)
        messageDigest.update(content)
        val hash = messageDigest.digest()

        return HexEncoder.toHex(hash)
    }

    fun sha256(content: ByteArray): String = digest2("SHA-256", content)
}
