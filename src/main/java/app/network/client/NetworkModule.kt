/*
 * Groups the session, device-header and error dependencies used for networking. The headers
 * provider is created eagerly at construction, while client is delegated to createLazy with a
 * ClientLazyInitializer that receives this module.
 */
package app.network.client

import android.app.Application
import app.device.info.DeviceModule
import app.network.session.AuthorizedSessionHolder
import app.util.SerializationUtils
import network.client.TracingHelper
import ui.removeicon.ClientLazyInitializer

/**
 * Holds network-related dependencies and a lazily created HTTP client.
 */
internal class NetworkModule(
    application: Application,
    val networkSessionAdaptiveLib: AuthorizedSessionHolder,
    deviceInfoLib: DeviceModule,
    val networkErrorLib: TracingHelper,
) {
    val deviceInfo = deviceInfoLib.createHeadersProvider()

    val client =
        SerializationUtils.createLazy(ClientLazyInitializer(3, this))
}
