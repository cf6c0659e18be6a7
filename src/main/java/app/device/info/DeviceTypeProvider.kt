package app.device.info

import android.content.Context

/** The context and device info that the device type (TV, phone, tablet…) is read from. */
class DeviceTypeProvider(
    @JvmField val context: Context,
    @JvmField val deviceInfoProvider: DeviceInfoProvider,
)

/** The same holder under the name the Kotlin callers give it. */
typealias DeviceInfoHolder = DeviceTypeProvider
