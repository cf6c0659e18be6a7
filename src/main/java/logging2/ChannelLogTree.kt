/*
 * A Timber tree that turns each entry of INFO priority or higher into one line holding time,
 * priority letter, thread name, optional tag and message, then emits it with its epoch-millisecond
 * timestamp into logChannel. Priorities above ERROR are marked '_', and later collectors first
 * receive up to 10000 events from the replay cache.
 */
package logging2

import android.util.Log
import app.format.InstantFormatter
import app.format.ShortTimeFormat
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.datetime.Clock
import logging.LogEvent
import timber.log.Timber

/**
 * Log tree that emits all logs of INFO level and above into a shared flow.
 */
class ChannelLogTree : Timber.Tree() {

    private val clock = Clock.System
    /**
     * With replay 10000, one extra slot and DROP_OLDEST, tryEmit never suspends and always
     * succeeds; once full, the oldest entry is discarded.
     */
    val logChannel: MutableSharedFlow<LogEvent> =
        MutableSharedFlow(replay = 10000, extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    override fun isLoggable(priority: Int): Boolean = priority >= Log.INFO

    override fun log(priority: Int, tag: String?, message: String, throwable: Throwable?) {
        val now = clock.now().toEpochMilliseconds()
        val time = InstantFormatter.format(ShortTimeFormat.DEFAULT, now)
        val priorityChar = when (priority) {
            Log.INFO -> 'I'
            Log.WARN -> 'W'
            Log.ERROR -> 'E'
            else -> '_'
        }
        val thread = Thread.currentThread()
        val combinedMessage = buildString {
            // Produces, for example, "<time> W <main> [Net] text", or the same line without the
            // bracketed part when tag is null.
            append(time).append(' ').append(priorityChar).append(" <").append(thread.name).append("> ")
            if (tag != null) {
                append('[').append(tag).append("] ")
            }
            append(message)
        }
        logChannel.tryEmit(LogEvent(now, combinedMessage))
    }
}
