package logging

import android.util.Log
import timber.log.Timber

/**
 * The app's log facade. Every line goes to the trees planted with [plant] (tracer, log database, file),
 * under the tag set by the last [tag]/[setTag] call on this thread.
 */
object AppLogger {

    enum class Level(val priority: Int) {
        VERBOSE(Log.VERBOSE),
        DEBUG(Log.DEBUG),
        INFO(Log.INFO),
        WARN(Log.WARN),
        ERROR(Log.ERROR),
    }

    /** Base of the app's log trees. */
    abstract class Tree : Timber.Tree()

    @JvmField
    val instance: AppLogger = this

    @JvmField
    val logger: AppLogger = this

    @JvmStatic
    fun plant(tree: Timber.Tree) = Timber.plant(tree)

    /** Muted while no tree is planted: nothing would be written. */
    @JvmStatic
    fun isMuted(): Boolean = Timber.treeCount == 0

    /** Sets the tag of the next line on this thread and returns the tree to log it with. */
    @JvmStatic
    fun tag(tag: String): Timber.Tree = Timber.tag(tag)

    /** Sets the tag of the next line on this thread; returns the logger to log it with. */
    @JvmStatic
    fun setTag(tag: String): AppLogger {
        Timber.tag(tag)
        return this
    }

    @JvmStatic
    fun resetTag(tag: String) = setTag(tag)

    operator fun invoke(tag: String) = setTag(tag)

    @JvmStatic
    fun log(level: Level, tag: String, message: String) {
        Timber.tag(tag)
        Timber.log(level.priority, message)
    }

    @JvmStatic
    fun verbose(message: String?, vararg args: Any?) = Timber.v(message, *args)

    @JvmStatic
    fun d(message: String?, vararg args: Any?) = Timber.d(message, *args)

    @JvmStatic
    fun debug(message: String?, vararg args: Any?) = Timber.d(message, *args)

    @JvmStatic
    fun i(message: String?, vararg args: Any?) = Timber.i(message, *args)

    @JvmStatic
    fun info(message: String?, vararg args: Any?) = Timber.i(message, *args)

    @JvmStatic
    fun log(message: String?, vararg args: Any?) = Timber.i(message, *args)

    @JvmStatic
    fun logInfo(message: String?) = Timber.i(message)

    @JvmStatic
    fun logMessage(message: String?) = Timber.i(message)

    @JvmStatic
    fun w(message: String?, vararg args: Any?) = Timber.w(message, *args)

    @JvmStatic
    @JvmOverloads
    fun w(throwable: Throwable?, message: String? = null) = Timber.w(throwable, message)

    @JvmStatic
    fun warn(message: String?, vararg args: Any?) = Timber.w(message, *args)

    @JvmStatic
    @JvmOverloads
    fun warn(throwable: Throwable?, message: String? = null) = Timber.w(throwable, message)

    @JvmStatic
    fun warning(message: String?) = Timber.w(message)

    @JvmStatic
    fun logWarning(throwable: Throwable?, message: String) = Timber.w(throwable, message)

    @JvmStatic
    fun e(message: String?, vararg args: Any?) = Timber.e(message, *args)

    @JvmStatic
    @JvmOverloads
    fun e(throwable: Throwable?, message: String? = null) = Timber.e(throwable, message)

    @JvmStatic
    fun error(message: String?, vararg args: Any?) = Timber.e(message, *args)

    @JvmStatic
    @JvmOverloads
    fun error(throwable: Throwable?, message: String? = null) = Timber.e(throwable, message)

    @JvmStatic
    fun exception(throwable: Throwable?, message: String) = Timber.e(throwable, message)

    @JvmStatic
    fun errorWithCause(throwable: Throwable?, message: String) = Timber.e(throwable, message)

    @JvmStatic
    fun logError(throwable: Throwable?, message: String) = Timber.e(throwable, message)

    @JvmStatic
    fun logError(message: String, throwable: Throwable?) = Timber.e(throwable, message)

    @JvmStatic
    fun logThrowable(throwable: Throwable?) = Timber.e(throwable)

    @JvmStatic
    fun report(throwable: Throwable) = Timber.e(throwable)
}
