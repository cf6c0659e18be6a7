/*
 * Runs the real dispatcher against two recording sinks and a recording state. The test sends two
 * events and checks their names, parameters, points and ids, and checks what reaches the state.
 */
package app.analytics3

import analytics.events.AnalyticsState
import analytics.events.AnalyticsStateManager
import analytics.events.ScreenEventReporter
import analytics.events.ScreenPoint
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import ru.vk.store.lib.analytics.api.AnalyticsDeviceType

// An analytics event goes to every sink with one fresh event id and the screen point,
// and that id becomes the state's previous event id.
class AnalyticsEventDispatcherWithConfigTest {

    /**
     * One recorded reportScreen call. The type argument is stored as eventId, because the
     * dispatcher passes the event id in that slot.
     */
    private class Sent(val name: String, val params: Map<String, String>, val eventId: String, val point: ScreenPoint?)

    private class RecordingSink : ScreenEventReporter {
        val sent = mutableListOf<Sent>()
        override fun reportScreen(id: String, params: Map<String, String>, type: String, screenPoint: ScreenPoint?) {
            sent += Sent(id, params, type, screenPoint)
        }
    }

    private class RecordingState : AnalyticsStateManager {
        val previousEventIds = mutableListOf<String>()
        /**
         * getState throws, so the test fails if the dispatcher tries to read the state while
         * sending.
         */
        override fun getState(): AnalyticsState = throw UnsupportedOperationException()
        override fun setSessionId(id: String) = Unit
        override fun setUserId(value: String) = Unit
        override fun setPreviousScreenName(screen: String) = Unit
        override fun setDeviceType(value: AnalyticsDeviceType) = Unit
        /**
         * setServerEnv is the call whose value the state test reads back as previousEventId, so it
         * is the only call that records anything.
         */
        override fun setServerEnv(value: String) {
            previousEventIds += value
        }
        override fun setScreenName(id: String) = Unit
        override fun resetSession() = Unit
    }

    @Test
    fun eventReachesEverySinkWithOneIdThatBecomesThePreviousEventId() {
        val first = RecordingSink()
        val second = RecordingSink()
        val state = RecordingState()
        val point = ScreenPoint("Showcase", "Splash", "main")
        // The sinks are given as a set, so the checks compare each sink's own list and never rely
        // on the order between sinks.
        val dispatcher = AnalyticsEventDispatcherWithConfig(AnalyticsUuidProvider(), state, setOf(first, second), point)

        dispatcher.sendEvent("rustore.opened", mapOf("source" to "launcher"))
        dispatcher.sendEvent("screen.show", emptyMap())

        assertEquals(listOf("rustore.opened", "screen.show"), first.sent.map { it.name })
        assertEquals(mapOf("source" to "launcher"), first.sent[0].params)
        // Both sinks see the same id for each event, so the dispatcher makes one id per event, not
        // one per sink.
        assertEquals(first.sent.map { it.eventId }, second.sent.map { it.eventId })
        assertTrue(first.sent.all { it.point == point })
        // Each id must be exactly 32 lowercase hex characters.
        assertTrue(first.sent.all { it.eventId.matches(Regex("[0-9a-f]{32}")) })
        // The two calls get different ids, so a new id is made on each send and not once per
        // dispatcher.
        assertTrue(first.sent[0].eventId != first.sent[1].eventId)
        // The state receives the ids in send order, one per event.
        assertEquals(first.sent.map { it.eventId }, state.previousEventIds)
    }
}
