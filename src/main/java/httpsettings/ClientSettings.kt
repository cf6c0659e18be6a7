package httpsettings

/**
 * What an HTTP client built for image loading adds: a response cache and request logging. Both
 * start off.
 */
class ClientSettings {

    var cachingEnabled: Boolean = false
        private set

    var loggingEnabled: Boolean = false
        private set

    fun enableCaching() {
        cachingEnabled = true
    }

    fun enableLogging() {
        loggingEnabled = true
    }
}
