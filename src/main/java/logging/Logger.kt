package logging

import android.util.Log

/**
 * A logger that takes the tag with every line. The companion logs through [AppLogger] under the
 * tag last set.
 */
interface Logger {

    fun log(priority: Int, tag: String, message: String, throwable: Throwable?)

    fun v(tag: String, message: String) = log(Log.VERBOSE, tag, message, null)

    fun w(tag: String, message: String) = log(Log.WARN, tag, message, null)

    fun e(tag: String, message: String, throwable: Throwable? = null) = log(Log.ERROR, tag, message, throwable)

    fun error(tag: String, message: String, throwable: Throwable? = null) = e(tag, message, throwable)

    companion object {
        /** A logger that writes each line through [AppLogger] under its tag. */
        @JvmField
        val INSTANCE: Logger = object : Logger {
            override fun log(priority: Int, tag: String, message: String, throwable: Throwable?) {
                AppLogger.setTag(tag)
                timber.log.Timber.log(priority, throwable, message)
            }
        }

        fun tag(tag: String) = AppLogger.setTag(tag)

        fun d(message: String) = AppLogger.d(message)

        fun info(message: String) = AppLogger.info(message)

        @JvmStatic
        fun warn(message: String) = AppLogger.warn(message)

        fun e(throwable: Throwable) = AppLogger.e(throwable)

        @JvmStatic
        fun error(throwable: Throwable) = AppLogger.error(throwable)
    }
}
