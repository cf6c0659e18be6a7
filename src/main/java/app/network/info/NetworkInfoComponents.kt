/*
 * Groups the context, dispatchers and device info needed to build a NetworkInfoProvider, which is
 * created only on the first access to networkInfoProvider and reused after that.
 */
package app.network.info

import android.content.Context
import app.coroutines.CoroutineDispatchers
import app.device.info.DeviceModule
import app.device.info.DeviceInfoProvider

internal class NetworkInfoComponents(
    val context: Context,
    deviceInfoLib: DeviceModule,
    val dispatchers: CoroutineDispatchers
) {
    val deviceInfoProvider: DeviceInfoProvider = deviceInfoLib.deviceInfoProvider

    val networkInfoProvider: Lazy<NetworkInfoProvider> = lazy {
        NetworkInfoProvider(context, dispatchers, deviceInfoProvider)
    }
}
