package logging

import android.util.Log
import timber.log.Timber

/**
 * The logcat back end of util.Logger2's sinks: each call hands its level, throwable and message
 * parts (joined with spaces) to the trees planted in [AppLogger].
 */
object LogBackend {

    enum class Level(val priority: Int) {
        v(Log.VERBOSE),
        d(Log.DEBUG),
        i(Log.INFO),
        w(Log.WARN),
        e(Log.ERROR),
    }

    @JvmStatic
    fun debug(message: String) = Timber.d(message)

    @JvmStatic
    fun debug(throwable: Throwable, message: String) = Timber.d(throwable, message)

    @JvmStatic
    fun error(throwable: Throwable, message: String) = Timber.e(throwable, message)

    /** Logs the parts at the level, without a throwable. */
    @JvmStatic
    fun log(backend: LogBackend, level: Level, parts: Array<out Any?>) =
        Timber.log(level.priority, parts.joinToString(" "))

    /** Logs the parts at the level with the throwable; flags are the call's unused default-argument mask. */
    @JvmStatic
    fun logThrowable(backend: LogBackend, level: Level, throwable: Throwable?, parts: Array<out Any?>, flags: Int) =
        Timber.log(level.priority, throwable, parts.joinToString(" "))
}
