// Stand-in for the MyTracker attribution SDK (com.my.tracker), which no registry serves. It sends
// nothing: it keeps the key, the settings and the events it is given so that a test can read them.
package com.my.tracker

import android.app.Application

object MyTracker {

    private val config = MyTrackerConfig()

    /** The application the tracker was started with; null until [initTracker]. */
    @JvmStatic
    var application: Application? = null
        private set

    @JvmStatic
    var debugMode: Boolean = false
        private set

    /** Events tracked since start, oldest first. */
    @JvmStatic
    val trackedEvents: MutableList<Pair<String, Map<String, String>>> = mutableListOf()

    @JvmStatic
    var flushCount: Int = 0
        private set

    @JvmStatic
    fun getTrackerConfig(): MyTrackerConfig = config

    @JvmStatic
    fun setDebugMode(enabled: Boolean) {
        debugMode = enabled
    }

    @JvmStatic
    fun initTracker(sdkKey: String, application: Application) {
        config.id = sdkKey
        this.application = application
    }

    @JvmStatic
    fun trackEvent(name: String, params: Map<String, String>) {
        trackedEvents += name to params.toMap()
    }

    @JvmStatic
    fun flush() {
        flushCount++
    }
}
