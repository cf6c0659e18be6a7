/*
 * Exposes the AppLabelApi passed to its constructor as the property api, and declares no body.
 */
package app.install.data2

import app.util.ParcelHelper
import app.device.info.DeviceInfoProvider
import mobileservices.MobileServicesProvider

class AppLabelRepository(
    val api: AppLabelApi,
    mobileServicesProvider: MobileServicesProvider,
    deviceInfoProvider: DeviceInfoProvider,
    parcelHelper: ParcelHelper,
)
