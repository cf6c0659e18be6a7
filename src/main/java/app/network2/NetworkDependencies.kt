/*
 * Holds networking collaborators as an AppComponent. The Retrofit instance and state map are
 * passed in, and the API service and memory store are built only when first read through their
 * lazy values.
 */
package app.network2

import app.ui.factory.AppComponent
import app.auth.factories.RemoteConfigHolder
import app.device.info.DeviceModule
import app.json.config.TokenProvider
import app.state6.ConcurrentStateMap
import java.util.concurrent.Executors
import retrofit2.Retrofit

class NetworkDependencies(
    retrofit: Retrofit,
    memory: ConcurrentStateMap,
    val memoryCache: RemoteConfigHolder,
    jsonProvider: TokenProvider,
    deviceInfoLib: DeviceModule,
) : AppComponent {
    private val deviceInfoProvider = deviceInfoLib.deviceInfoProvider
    private val updaterExecutor = lazy { Executors.newSingleThreadExecutor() }
    /**
     * The retrofit.create call runs once, on the first read of apiService.value, and later reads
     * reuse that same service.
     */
    val apiService = lazy { retrofit.create(InternalApiService::class.java) }
    val memoryStore = lazy { memory }
}
