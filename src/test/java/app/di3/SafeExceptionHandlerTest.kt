package app.di3

import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.fail
import org.junit.Test

// The crash handler App installs. A broadcast delivery failure is swallowed (matched by simple
// name); any other error goes to the previous handler, or back to the thread when there is none.
class SafeExceptionHandlerTest {

    private class CannotDeliverBroadcastException : RuntimeException()

    @Test
    fun swallowsBroadcastDeliveryFailuresAndHandsOnTheRest() {
        val thread = Thread.currentThread()
        var seen: Throwable? = null
        val handler = SafeExceptionHandler(null) { _, e -> seen = e }

        handler.uncaughtException(thread, CannotDeliverBroadcastException())
        assertNull(seen)

        val other = IllegalStateException("boom")
        handler.uncaughtException(thread, other)
        assertSame(other, seen)

        try {
            SafeExceptionHandler(null, null).uncaughtException(thread, other)
            fail("expected the error back without a previous handler")
        } catch (e: IllegalStateException) {
            assertSame(other, e)
        }
    }
}
