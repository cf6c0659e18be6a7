package configlogging

import android.util.Log

/**
 * Where the remote-config (Omicron) code writes its log lines; the app hands in OmicronLogger.
 * It is the engine's [logging.Logger2] too: each level goes to the matching method below.
 */
interface Logger2 : logging.Logger2 {
    override fun debug(tag: String, message: String)

    fun debugWithThrowable(tag: String, message: String?, e: Throwable?)

    fun verbose(tag: String, message: String)

    override fun warn(tag: String, message: String)

    fun warnWithThrowable(tag: String, message: String, e: Throwable?)

    override fun log(priority: Int, tag: String, message: String, throwable: Throwable?) = when {
        priority <= Log.VERBOSE -> verbose(tag, message)
        priority < Log.WARN -> if (throwable == null) debug(tag, message) else debugWithThrowable(tag, message, throwable)
        throwable == null && priority == Log.WARN -> warn(tag, message)
        else -> warnWithThrowable(tag, message, throwable)
    }
}
