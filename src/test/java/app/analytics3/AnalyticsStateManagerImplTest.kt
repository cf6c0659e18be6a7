package app.analytics3

import org.junit.Assert.assertEquals
import org.junit.Test
import ru.vk.store.lib.analytics.api.AnalyticsDeviceType

// Analytics: every event carries the analytics state — the current and previous screen,
// the previous event's id, the device type App's start sets, and the session id made when the state was.
class AnalyticsStateManagerImplTest {

    @Test
    fun stateFollowsScreensEventsDeviceAndSession() {
        val manager = AnalyticsStateManagerImpl(AnalyticsUuidProvider())
        val firstSession = manager.getState().sessionId

        manager.setScreenName("showcase")
        manager.setScreenName("details")
        manager.setServerEnv("event-1")
        manager.setDeviceType(AnalyticsDeviceType.TV)
        val state = manager.getState()

        assertEquals("details", state.screenName)
        assertEquals("showcase", state.previousScreenName)
        assertEquals("event-1", state.previousEventId)
        assertEquals(AnalyticsDeviceType.TV, state.type)
        assertEquals(firstSession, state.sessionId)
        assertEquals(32, firstSession.length)
    }
}
