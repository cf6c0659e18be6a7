/*
 * Pairs a DeviceInfoProvider with an app.device.info.DeviceInfoHolder as two public JVM fields.
 */
package app.device.info2

import app.device.info.DeviceInfoProvider

class DeviceInfoHolder(
    @JvmField val deviceInfoProvider: DeviceInfoProvider,
    @JvmField val deviceTypeProvider: app.device.info.DeviceInfoHolder
)
