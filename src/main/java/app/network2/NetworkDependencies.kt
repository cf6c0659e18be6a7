package app.network2

import app.ui.factory.AppComponent as NetworkApi
import app.auth.factories.RemoteConfigHolder
import app.device.info.DeviceModule
import app.json.config.TokenProvider
import app.state6.ConcurrentStateMap
import java.util.concurrent.Executors
import retrofit2.Retrofit as f0_2

class NetworkDependencies(
    retrofit: f0_2,
    memory: ConcurrentStateMap,
    val memoryCache: RemoteConfigHolder,
    jsonProvider: TokenProvider,
    deviceInfoLib: DeviceModule,
) : NetworkApi {
    private val deviceInfoProvider = deviceInfoLib.deviceInfoProvider
    /**
     * The executor is created on first access only, and its single thread runs tasks one at a time
     * in submission order.
     */
    private val updaterExecutor = lazy { Executors.newSingleThreadExecutor() }
    /**
     * The service is created on first use, not when this object is built.
     */
    val apiService = lazy { retrofit.create(InternalApiService::class.java) }
    val memoryStore = lazy { memory }
}
