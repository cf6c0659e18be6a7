/*
 * Turns log calls at INFO and above into one-line records and, outside tests, adds them as
 * size-capped UTF-8 entries to the tracing log buffer. Each entry goes into a bounded in-memory
 * buffer under a lock, which evicts the oldest entries, and is then handed to the IO executor for
 * writing. Records are dropped while no Tracing instance exists.
 */
package app.log2

import android.util.Log
import app.concurrent.IoExecutor
import app.format.InstantFormatter
import app.format.ShortTimeFormat
import app.logging.AppLogger
import app.time.TimeProvider
import app.time.Timestamp
import app.tracing.AppendLogTask
import app.tracing.LogEntry
import app.tracing.Tracing
import app.util.JVMTools

class FileLogTree : AppLogger.Tree() {

    // Only INFO and above are written to the log file
    override fun isLoggable(priority: Int): Boolean {
        return priority >= Log.INFO
    }

    val clock = TimeProvider.Default

    override fun log(priority: Int, tag: String?, message: String, throwable: Throwable?) {
        val time = InstantFormatter.format(ShortTimeFormat.DEFAULT, Timestamp.now().toInstant())
        // Messages with a throwable keep up to 50 lines, so stack traces survive, while plain
        // messages are cut to 5 lines.
        val depth = if (throwable == null) 5 else 50
        val shortened = message.lineSequence().take(depth).joinToString("\n")
        val priorityString = when (priority) {
            Log.INFO -> 'I'
            Log.WARN -> 'W'
            Log.ERROR -> 'E'
            else -> '_'
        }
        val threadName = Thread.currentThread().name
        // Produces e.g. "<time> W <main> [Net] text"; a null tag omits the bracketed part.
        val msg = buildString {
            append(time).append(' ')
            append(priorityString).append(" <").append(threadName).append("> ")
            if (tag != null) {
                append('[').append(tag).append("] ")
            }
            append(shortened)
        }
        if (!JVMTools.runningAsTest) {
            // checkNotNull turns a null instance into IllegalStateException, so records logged
            // before tracing exists are dropped.
            val tracing = try {
                checkNotNull(Tracing.instance)
            } catch (e: IllegalStateException) {
                return
            }

            val writer = tracing.logRotationTask
            // leave room for the entry header
            var limit = writer.maxEntrySize - 36
            // A maxEntrySize of 36 or less leaves no room for a payload, so nothing is written.
            if (limit <= 0) {
                return
            }
            val timeMillis = System.currentTimeMillis()
            var bytes = msg.toByteArray(Charsets.UTF_8)
            if (bytes.size > limit) {
                // don't cut a UTF-8 sequence in half
                if ((bytes[limit].toInt() and 0xC0) == 0x80) {
                    while (--limit >= 0 && (bytes[limit].toInt() and 0xC0) == 0x80) {}
                }
                bytes = bytes.copyOfRange(0, limit)
            }
            val entry = LogEntry(timeMillis, bytes)
            val buffer = writer.buffer
            synchronized(buffer.entries) {
                buffer.entries.addLast(entry)
                buffer.size += entry.size
                // drop the oldest entries while the buffer is over capacity
                while (buffer.size > buffer.capacity) {
                    val removed = buffer.entries.removeFirstOrNull()
                    // If the list is empty but size still exceeds capacity, size is reset so the
                    // loop ends.
                    if (removed == null) {
                        buffer.size = 0
                        continue
                    }
                    buffer.size -= removed.size
                }
            }
            IoExecutor.execute(AppendLogTask(writer, entry))
        }
    }
}
