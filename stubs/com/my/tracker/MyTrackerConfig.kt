// Stand-in for the MyTracker SDK's settings object (see MyTracker.kt): it keeps what it is set to.
package com.my.tracker

class MyTrackerConfig {
    /** The SDK key the tracker was started with; empty before start. */
    var id: String = ""
        internal set

    var bufferingSeconds: Int = 0
        private set

    var locationMode: Int = 0
        private set

    var preinstallParams: String? = null
        private set

    fun setBufferingPeriod(seconds: Int) {
        bufferingSeconds = seconds
    }

    fun setLocationTrackingMode(mode: Int) {
        locationMode = mode
    }

    fun setApkPreinstallParams(params: String) {
        preinstallParams = params
    }
}
