package app.util

/**
 * Gives a stored secret, or null when there is none. ReportStoreModule builds it with no source,
 * and the app keeps no such secret, so it gives null.
 */
open class SecretProvider {
    open fun getValue(): String? = null
}
