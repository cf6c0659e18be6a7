/*
 * Sends each analytics event to every registered screen reporter while holding the shared
 * analytics lock. Each event gets a fresh id, and that id is then stored in the state manager as
 * the previous event.
 */
package app.analytics3

import analytics.events.AnalyticsReporter
import analytics.events.AnalyticsStateManager
import analytics.events.ScreenEventReporter

/**
 * Отвечает за отправку событий аналитики.
 */
internal class AnalyticsEventDispatcher(
    private val analyticsUUIDProvider: AnalyticsUuidProvider,
    private val analyticsStateManager: AnalyticsStateManager,
    private val sinks: Set<ScreenEventReporter>,
) : AnalyticsReporter {

    override fun reportEvent(eventName: String, params: Map<String, String>) {
        report(eventName, params, false)
    }

    override fun reportEventWithParams(eventName: String, params: Map<String, String>) {
        report(eventName, params, true)
    }

    /**
     * Both public entry points end here. The sinks always receive a null event config.
     */
    fun report(eventName: String, params: Map<String, String>, withParams: Boolean) {
        // AnalyticsEventDispatcherWithConfig uses the same lock, so one event's fan-out and its id
        // record finish before the next event from either dispatcher starts.
        synchronized(AnalyticsLocks.LOCK) {
            val eventUuid = analyticsUUIDProvider.generateUuid()
            sinks.forEach {
                it.reportScreen(eventName, params, eventUuid, null)
            }
            // This stores eventUuid as previousEventId, so the next state snapshot points back to
            // this event.
            analyticsStateManager.setServerEnv(eventUuid)
        }
    }
}
