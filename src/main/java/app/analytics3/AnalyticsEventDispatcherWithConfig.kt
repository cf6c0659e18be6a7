/*
 * Does the same fan-out as AnalyticsEventDispatcher, but every sink receives the fixed eventConfig
 * screen point given at construction instead of null.
 */
package app.analytics3

import analytics.events.AnalyticsStateManager
import analytics.events.EventSender
import analytics.events.ScreenEventReporter
import analytics.events.ScreenPoint

/**
 * Отправляет события аналитики с заданным конфигом.
 */
internal class AnalyticsEventDispatcherWithConfig(
    private val analyticsUUIDProvider: AnalyticsUuidProvider,
    private val analyticsStateManager: AnalyticsStateManager,
    private val sinks: Set<ScreenEventReporter>,
    private val eventConfig: ScreenPoint,
) : EventSender {

    override fun sendEvent(name: String, params: Map<String, String>) {
        // Holds the same AnalyticsLocks.LOCK as the other dispatcher, so previousEventId follows
        // the order in which events are sent.
        synchronized(AnalyticsLocks.LOCK) {
            val eventUuid = analyticsUUIDProvider.generateUuid()
            sinks.forEach {
                it.reportScreen(name, params, eventUuid, eventConfig)
            }
            analyticsStateManager.setServerEnv(eventUuid)
        }
    }
}
