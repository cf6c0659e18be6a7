package app.device.info

import okhttp3.Interceptor

/**
 * The device headers of the store's requests: the interceptor adds the device id and maker to
 * each request. The header names are a guess; the tree names none.
 */
class DeviceHeadersProvider(private val deviceInfoProvider: DeviceInfoProvider) {
    val interceptor = Interceptor { chain ->
        chain.proceed(
            chain.request().newBuilder()
                .header("deviceId", deviceInfoProvider.getDeviceId())
                .header("deviceManufacturer", deviceInfoProvider.getManufacturer())
                .build()
        )
    }
}
