/*
 * Supplies the user id by returning the device id, which may be null.
 */
package app.device.info2

import app.device.info.DeviceInfoProvider

class OmicronUserIdProvider(
    private val deviceInfoProvider: DeviceInfoProvider,
) {
    fun getUserId(): String? {
        return deviceInfoProvider.getDeviceId()
    }
}
