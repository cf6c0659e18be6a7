/*
 * Sends three sync events through LoggingConfigEvents with a Logger that records each call, then
 * checks each line's priority, exact message text and throwable. The user id appears only as its
 * String.hashCode, and the IOException passed in is the same object that gets logged.
 */
package app.config.events

import android.util.Log
import app.config5.DataId
import java.io.IOException
import logging.Logger
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

// Each remote-config sync event becomes one log line of its level; a user shows only as
// the hash of its id, and a failed request keeps its exception.
class LoggingConfigEventsTest {

    /**
     * Keeps the three values the test asserts; the tag is not recorded.
     */
    private class Line(val priority: Int, val message: String, val throwable: Throwable?)

    @Test
    fun syncEventsAreLoggedAtTheirLevelWithUserHashedAndCauseKept() {
        val lines = mutableListOf<Line>()
        val events = LoggingConfigEvents(object : Logger {
            override fun log(priority: Int, tag: String, message: String, throwable: Throwable?) {
                lines += Line(priority, message, throwable)
            }
        })
        val id = DataId("https://config.example/tv", "ru.vk.store.tv")
        val failure = IOException("timeout")

        events.onCacheMissForUser(id, "user-1")
        events.onResponseSuccess(id, ConfigRequestType.BACKGROUND)
        events.onResponseIOException(id, failure, ConfigRequestType.INIT)

        /**
         * Lines arrive in call order: cache miss at WARN, success at VERBOSE, IO failure at ERROR.
         */
        assertEquals(listOf(Log.WARN, Log.VERBOSE, Log.ERROR), lines.map { it.priority })
        assertEquals("onCacheMiss for $id, user = ${"user-1".hashCode()}", lines[0].message)
        assertEquals("onResponseSuccess for $id, source = BACKGROUND", lines[1].message)
        assertEquals("onResponseIOException for $id, source = INIT", lines[2].message)
        assertSame(failure, lines[2].throwable)
    }
}
