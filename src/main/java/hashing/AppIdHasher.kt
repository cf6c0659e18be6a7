package hashing

import java.security.MessageDigest

/** The unique work name of an Omicron app id's periodic sync: "omicron_" and the id's SHA-256 in hex. */
object AppIdHasher {
    @JvmStatic
    fun hash(appId: String): String =
        "omicron_" + MessageDigest.getInstance("SHA-256").digest(appId.toByteArray(Charsets.UTF_8))
            .joinToString("") { "%02x".format(it) }
}
