package app.tv.menu

import analytics.events.EventSender

/**
 * The menu's analytics: its events go to the app's event sender.
 */
class Analytics(eventSender: EventSender) {

    val eventTracker = EventTracker(eventSender)

    class EventTracker(private val eventSender: EventSender) {
        fun track(event: String, params: Map<String, String>) = eventSender.sendEvent(event, params)
    }
}
