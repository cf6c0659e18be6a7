/*
 * Drives the observer kept by AppLifecycleHolder directly with lifecycle events. It checks that
 * the event flow starts at ON_ANY, that ON_START and ON_STOP set and clear the started flag, and
 * that ON_RESUME only updates the last event.
 */
package app.lifecycle2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

// App registers the process-lifecycle observer last; it tells foreground from background.
class AppLifecycleObserverTest {

    private val owner = object : LifecycleOwner {
        // createUnsafe skips the main-thread checks, so this owner works in a plain JUnit test
        // without a looper; it is only passed along as the event source.
        override val lifecycle: Lifecycle = LifecycleRegistry.createUnsafe(this)
    }

    @Test
    fun startAndStopSetTheForegroundFlagAndOtherEventsLeaveIt() {
        val observer = AppLifecycleHolder().observer
        assertEquals(Lifecycle.Event.ON_ANY, observer.events.value)
        assertFalse(observer.isStarted)

        observer.onStateChanged(owner, Lifecycle.Event.ON_START)
        assertTrue(observer.isStarted)
        observer.onStateChanged(owner, Lifecycle.Event.ON_RESUME)
        assertTrue(observer.isStarted)
        assertEquals(Lifecycle.Event.ON_RESUME, observer.events.value)

        observer.onStateChanged(owner, Lifecycle.Event.ON_STOP)
        assertFalse(observer.isStarted)
        assertEquals(Lifecycle.Event.ON_STOP, observer.events.value)
    }
}
