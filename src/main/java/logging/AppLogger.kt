package logging

import android.util.Log
import timber.log.Timber

/**
 * The app's logger. Every call goes to the trees planted with [plant] (the tracer, the log
 * database…); with none planted nothing is written. A tag set with [setTag] or [tag] applies to the
 * next line logged on the same thread, then the caller's class name is used again.
 */
object AppLogger {

    /** The logger itself, under the names its callers read it by. */
    @JvmField
    val instance: AppLogger = this

    @JvmField
    val logger: AppLogger = this

    enum class Level(val priority: Int) {
        VERBOSE(Log.VERBOSE),
        DEBUG(Log.DEBUG),
        INFO(Log.INFO),
        WARN(Log.WARN),
        ERROR(Log.ERROR),
    }

    /** A destination for log lines. */
    abstract class Tree : Timber.Tree()

    @JvmStatic
    fun plant(tree: Timber.Tree) = Timber.plant(tree)

    /** True while no tree is planted, so nothing logged would be written. */
    @JvmStatic
    fun isMuted(): Boolean = Timber.treeCount == 0

    @JvmStatic
    fun setTag(tag: String) {
        Timber.tag(tag)
    }

    @JvmStatic
    fun resetTag(tag: String) = setTag(tag)

    @JvmStatic
    fun tag(tag: String): AppLogger {
        Timber.tag(tag)
        return this
    }

    @JvmStatic
    fun log(message: String) = Timber.i(message)

    @JvmStatic
    fun log(level: Level, tag: String, message: String) {
        Timber.tag(tag)
        Timber.log(level.priority, message)
    }

    @JvmStatic
    fun logMessage(message: String) = Timber.i(message)

    @JvmStatic
    fun verbose(message: String) = Timber.v(message)

    @JvmStatic
    fun d(message: String, vararg args: Any?) = Timber.d(message, *args)

    @JvmStatic
    fun debug(message: String, vararg args: Any?) = Timber.d(message, *args)

    @JvmStatic
    fun i(message: String, vararg args: Any?) = Timber.i(message, *args)

    @JvmStatic
    fun info(message: String, vararg args: Any?) = Timber.i(message, *args)

    @JvmStatic
    fun logInfo(message: String) = Timber.i(message)

    @JvmStatic
    fun w(message: String) = Timber.w(message)

    @JvmStatic
    fun w(throwable: Throwable) = Timber.w(throwable)

    @JvmStatic
    fun warn(message: String) = Timber.w(message)

    @JvmStatic
    fun warn(throwable: Throwable?, message: String) = Timber.w(throwable, message)

    @JvmStatic
    fun warning(message: String) = Timber.w(message)

    @JvmStatic
    fun logWarning(throwable: Throwable?, message: String) = Timber.w(throwable, message)

    @JvmStatic
    fun e(throwable: Throwable?) = Timber.e(throwable)

    @JvmStatic
    fun e(throwable: Throwable?, message: String) = Timber.e(throwable, message)

    @JvmStatic
    fun error(message: String) = Timber.e(message)

    @JvmStatic
    fun error(throwable: Throwable?) = Timber.e(throwable)

    @JvmStatic
    fun error(throwable: Throwable?, message: String) = Timber.e(throwable, message)

    @JvmStatic
    fun errorWithCause(throwable: Throwable?, message: String) = Timber.e(throwable, message)

    @JvmStatic
    fun exception(throwable: Throwable?, message: String) = Timber.e(throwable, message)

    @JvmStatic
    fun logError(message: String, throwable: Throwable?) = Timber.e(throwable, message)

    @JvmStatic
    fun logError(throwable: Throwable?, message: String) = Timber.e(throwable, message)

    @JvmStatic
    fun logThrowable(throwable: Throwable?) = Timber.e(throwable)

    /** Reports a failure that was caught and not rethrown. */
    @JvmStatic
    fun report(throwable: Throwable) = Timber.e(throwable)
}
