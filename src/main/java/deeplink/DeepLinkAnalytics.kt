package deeplink

import analytics.events.EventSender

/**
 * Where the app-link handlers report link entrances.
 */
class DeepLinkAnalytics(val eventSender: EventSender)
