package app.device.info

import android.app.Application
import ru.vk.store.lib.deviceinfo.model.DeviceType

/**
 * The device-info library as the app's components receive it: the application and the device type
 * it was built for, with the device id source and the info provider made once, on first use.
 */
class DeviceModule(
    @JvmField val application: Application,
    @JvmField val colorScheme: Any?,
    @JvmField val deviceType: DeviceType,
) {
    @JvmField
    val lazyDeviceIdData: Lazy<LauncherIdentifier> = lazy { LauncherIdentifier(application) }

    val deviceInfoProvider: DeviceInfoProvider by lazy { DeviceInfoProvider(application, lazyDeviceIdData.value) }

    fun provideDeviceInfoProvider(): DeviceInfoProvider = deviceInfoProvider

    fun createHeadersProvider(): DeviceHeadersProvider = DeviceHeadersProvider(deviceInfoProvider)
}
