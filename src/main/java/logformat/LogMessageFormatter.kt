package logformat

/**
 * Formats the messages of util.Logger2: [DEFAULT] puts the name of the calling thread before the
 * message, e.g. "[main] loaded".
 */
class LogMessageFormatter {

    fun format(message: String): String = "[" + Thread.currentThread().name + "] " + message

    companion object {
        @JvmField
        val DEFAULT = LogMessageFormatter()
    }
}
