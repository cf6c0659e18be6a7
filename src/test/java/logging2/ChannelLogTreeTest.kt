/*
 * Plants a ChannelLogTree into AppLogger and checks which lines reach its logChannel, and in what
 * format. The first test logs through setTag plus level calls and through the explicit
 * level-and-tag call; the second logs through util.Logger2. Each test reads the channel's replay
 * cache after logging. The @After hook uproots every Timber tree, so a tree planted by one test
 * does not also receive the next test's lines.
 */
package logging2

import android.app.Application
import logging.AppLogger
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import timber.log.Timber

// Every log line of INFO and above that goes through the app's logger reaches the log
// channel that feeds the log database, as "<time> <level> <thread> [tag] message".
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChannelLogTreeTest {

    @After
    fun uproot() = Timber.uprootAll()

    @Test
    fun linesFromInfoUpAreEmittedWithTimeLevelThreadAndTag() {
        val tree = ChannelLogTree()
        AppLogger.plant(tree)

        AppLogger.setTag("Install")
        AppLogger.debug("not kept")
        AppLogger.setTag("Install")
        AppLogger.info("started")
        AppLogger.setTag("Install")
        AppLogger.error(IllegalStateException("boom"), "failed")
        AppLogger.log(AppLogger.Level.WARN, "Bars", "not attached")

        // replayCache holds the lines already emitted, so the test reads them without collecting
        // the flow; the debug line is dropped, which leaves 3.
        val lines = tree.logChannel.replayCache.map { it.message }
        assertEquals(3, lines.size)
        val thread = Thread.currentThread().name
        // \Q…\E quotes the thread name so any regex characters in it match literally; \d\d:\d\d
        // matches the time prefix.
        assertTrue(lines[0], lines[0].matches(Regex("\\d\\d:\\d\\d I <\\Q$thread\\E> \\[Install] started")))
        // The message is followed by a newline and the exception text; [\s\S]* spans the rest of
        // the multi-line stack trace.
        assertTrue(lines[1], lines[1].matches(Regex("\\d\\d:\\d\\d E <\\Q$thread\\E> \\[Install] failed\\n.*IllegalStateException: boom[\\s\\S]*")))
        assertTrue(lines[2], lines[2].endsWith("W <$thread> [Bars] not attached"))
    }

    @Test
    fun warningsOfTheUtilLoggerAreKeptAndItsDebugLinesAreNot() {
        val tree = ChannelLogTree()
        AppLogger.plant(tree)

        util.Logger2.debug("not kept")
        util.Logger2.warn("not attached")

        val lines = tree.logChannel.replayCache.map { it.message }
        // The list itself is the failure message, so a mismatch shows which lines did arrive.
        assertEquals(lines.toString(), 1, lines.size)
        assertTrue(lines[0], lines[0].matches(Regex("\\d\\d:\\d\\d W .*not attached")))
    }
}
