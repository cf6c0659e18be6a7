package collectors

import android.content.Context
import android.os.Build
import app.analytics.ParamCollector
import logging.Logger2

/** The device's OS version, maker and model, sent with each config request. */
class DeviceInfoCollector(
    context: Context,
    private val logger: Logger2,
) : ParamCollector {
    override fun collectInto(packageName: String, map: LinkedHashMap<String, Any?>) {
        // The app's own collector (app.device.info2.DeviceInfoCollector) runs first and gives the
        // os_version the config uses; this one only fills it when that one did not.
        map.putIfAbsent("os_version", Build.VERSION.SDK_INT)
        map["device_vendor"] = Build.MANUFACTURER
        map["device_model"] = Build.MODEL
    }
}
