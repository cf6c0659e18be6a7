package alnetix.repository

import app.digest.FileHasher

/**
 * The parts of the newer-versions request's hash, as AlneTixRepositoryImpl reads them: the text put before the apps,
 * the key name (a blank one picks the protection SDK's b() key, any other its a() key), the SDK's key holder, and the
 * encoder of the hashed bytes (SHA-256 in lowercase hex, as FileHasher gives it).
 */
internal class AlneTixHashProvider(prefix: String, keyName: String, val holder: AlneTixLazyHolder) {
    val headers = Headers(prefix)
    val keyConfig = KeyConfig(keyName)
    val encoder = Encoder()

    class Headers(private val prefix: String) { fun prefix() = prefix }
    class KeyConfig(private val name: String) { fun keyName() = name }
    class Encoder { fun encode(bytes: ByteArray): String = FileHasher().sha256(bytes) }
}
