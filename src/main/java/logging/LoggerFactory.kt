package logging

import timber.log.Timber

/** Hands out loggers that write to the app's log trees. */
object LoggerFactory {

    private val loggers = java.util.concurrent.ConcurrentHashMap<String, Logger2>()

    /** One logger per name; each line goes out under the tag it is given. */
    fun getLogger(name: String): Logger2 = loggers.getOrPut(name) {
        object : Logger2 {
            override fun log(priority: Int, tag: String, message: String, throwable: Throwable?) {
                Timber.tag(tag.ifEmpty { name }).log(priority, throwable, message)
            }
        }
    }
}
