package tracer

/*
 * Stand-in for the Tracer SDK's global entry point (the crash and performance reporting SDK, which
 * no registry serves). It reports nothing; it keeps the device id that the app hands it.
 */
object GlobalTracker {

    private val instance = Instance()

    fun tracer(): Instance = instance

    class Instance {
        @Volatile
        var currentDeviceId: String? = null
            private set

        fun setDeviceId(deviceId: String) {
            currentDeviceId = deviceId
        }
    }
}
