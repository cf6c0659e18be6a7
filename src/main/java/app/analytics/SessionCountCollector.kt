package app.analytics

import app.config5.SessionCounter

/** How many sessions this app version has had (SessionCounter), sent with each config request. */
class SessionCountCollector(private val sessionCounter: SessionCounter) : ParamCollector {
    override fun collectInto(packageName: String, map: LinkedHashMap<String, Any?>) {
        map["session_count"] = sessionCounter.sessionCount()
    }
}
