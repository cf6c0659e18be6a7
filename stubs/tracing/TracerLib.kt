package tracing

import timber.log.Timber

/*
 * Stand-in for the Tracer SDK's logging bridge (the SDK is not served). Its tree keeps the latest
 * log lines, as the SDK keeps them to attach to its reports; nothing is sent.
 */
class TracerLib {

    val lines: ArrayDeque<String> = ArrayDeque()

    val tracer: Timber.Tree = object : Timber.Tree() {
        override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
            synchronized(lines) {
                if (lines.size == MAX_LINES) lines.removeFirst()
                lines.addLast("${tag.orEmpty()}: $message")
            }
        }
    }

    private companion object {
        const val MAX_LINES = 200
    }
}
