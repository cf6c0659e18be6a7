/*
 * Bundles the context, coroutine dispatchers and a device info provider, which is read once from
 * the module at construction.
 */
package app.device2

import android.content.Context
import app.coroutines.CoroutineDispatchers
import app.device.info.DeviceInfoProvider
import app.device.info.DeviceModule

internal class DeviceEnvironment(
    val context: Context,
    deviceInfoLib: DeviceModule,
    val dispatchers: CoroutineDispatchers
) {

    val deviceInfo: DeviceInfoProvider = deviceInfoLib.deviceInfoProvider
}
