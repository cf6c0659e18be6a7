package app.util

/** Gives a stored secret, or null when there is none. */
fun interface SecretProvider {
    fun getValue(): String?
}
