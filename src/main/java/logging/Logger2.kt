/*
 * Adds tag-first level shortcuts on top of Logger's single log method, so an implementer writes
 * only that method. The two-argument log goes out at INFO.
 */
package logging

import android.util.Log

/** [Logger] with the level names the config loaders use. */
interface Logger2 : Logger {

    fun log(tag: String, message: String) = log(Log.INFO, tag, message, null)

    fun debug(tag: String, message: String) = log(Log.DEBUG, tag, message, null)

    fun info(tag: String, message: String) = log(Log.INFO, tag, message, null)

    fun warn(tag: String, message: String) = log(Log.WARN, tag, message, null)

    /**
     * Unlike the instance methods, these go through AppLogger's per-thread tag.
     */
    companion object {
        fun tag(tag: String) = AppLogger.setTag(tag)

        fun info(message: String) = AppLogger.info(message)

        fun error(throwable: Throwable, message: String) = AppLogger.error(throwable, message)
    }
}
