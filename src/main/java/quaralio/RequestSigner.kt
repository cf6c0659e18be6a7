package quaralio

import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import kotlin.io.encoding.Base64
import kotlin.io.encoding.ExperimentalEncodingApi
import secret.SecretProvider
import app.util.SerializationUtils

class RequestSigner(
    val secretProvider: SecretProvider,
) {
    /** The key bytes of a HEX secret, as the signing Mac is keyed with them. */
    fun decodeKey(key: String): ByteArray = key.hexToBytes()

    /**
     * The secret is first read on the first signing call.
     */
    private val macProvider = SerializationUtils.createLazy {
        val secret = secretProvider.secret()
        val macProvider = Mac.getInstance("HmacSHA256")
        macProvider.init(SecretKeySpec(secret.hexToBytes(), "HmacSHA256"))
        macProvider
    }

    /**
     * Подписывает URL путь.
     *
     * @param path путь для подписи
     * @return подписанный путь
     */
    @OptIn(ExperimentalEncodingApi::class)
    fun getSingedUrl(path: String): String {
        // The shared Mac holds state between update and doFinal, so both run under one lock.
        // doFinal resets the Mac for the next call.
        return synchronized(this@RequestSigner) {
            // The decoded secret is fed before the path, so the MAC covers the secret bytes
            // followed by the path.
            macProvider.value.update(secretProvider.secret().hexToBytes())
            val signature = macProvider.value.doFinal(path.toByteArray())
            "/" + Base64.UrlSafe.encode(signature).trimEnd('=') + path
        }
    }

    /**
     * Преобразует HEX строку в байтовый массив.
     *
     * @throws IllegalArgumentException если длина строки нечетная.
     */
    private fun String.hexToBytes(): ByteArray {
        // For example, "0aff" gives the bytes 10 and -1, because 0xff overflows a signed byte.
        require(length % 2 == 0) { "Even-length string required" }
        val target = ByteArray(length / 2)
        for (i in target.indices) {
            val high = Character.digit(this[i * 2], 16)
            val low = Character.digit(this[2 * i + 1], 16)
            target[i] = high.shl(4).or(low).toByte()
        }
        return target
    }
}
