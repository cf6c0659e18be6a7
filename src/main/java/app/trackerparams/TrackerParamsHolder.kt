package app.trackerparams

import ru.vk.store.lib.analytics.api.AnalyticsDeviceType

/**
 * The parameters that every MyTracker event carries: environment, app version, build number and
 * device type. App sets them at start; they are sent only once [enable] has been called.
 */
class TrackerParamsHolder {

    @Volatile
    private var params: Map<String, String> = emptyMap()

    @Volatile
    private var enabled = false

    fun setEnvironment(environment: String) = put("environment", environment)

    fun setAppVersion(version: String) = put("app_version", version)

    fun setBuildNumber(buildNumber: String) = put("build_number", buildNumber)

    fun setDeviceType(deviceType: AnalyticsDeviceType) = put("device_type", deviceType.value)

    fun enable() {
        enabled = true
    }

    /** The parameters set so far; empty while not enabled. */
    fun build(): Map<String, String> = if (enabled) params else emptyMap()

    @Synchronized
    private fun put(key: String, value: String) {
        params = params + (key to value)
    }
}
