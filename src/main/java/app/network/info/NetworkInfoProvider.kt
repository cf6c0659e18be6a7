/*
 * Reads the active network's capabilities from ConnectivityManager and turns them into either a
 * full NetworkInfo or just a NetworkType. Both public methods return null when the service is
 * missing, no network is active or its capabilities cannot be read, and both run the system
 * queries on the IO dispatcher. The transport type is picked by a fixed priority, and signal
 * strength is reported only for cellular links on API 29 or newer.
 */
package app.network.info

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import app.coroutines.CoroutineDispatchers
import app.device.info.DeviceInfoProvider
import app.network.NetworkBandwidth
import app.network.NetworkInfo
import kotlinx.coroutines.withContext
import ru.vk.store.lib.network.info.model.NetworkType

internal class NetworkInfoProvider(
    context: Context,
    private val dispatchers: CoroutineDispatchers,
    deviceInfoProvider: DeviceInfoProvider
) {
    /**
     * Nullable because getSystemService can return null; each query checks it before switching
     * dispatchers.
     */
    private val connectivityManager: ConnectivityManager? = context.getSystemService(ConnectivityManager::class.java)

    /**
     * Read once at construction, so every later call uses this value when deciding about signal
     * strength.
     */
    private val sdkVersion = deviceInfoProvider.getAndroidVersion().sdkInt

    suspend fun getNetworkInfo(): NetworkInfo? {
        if (connectivityManager == null) return null
        return withContext(dispatchers.io) {
            // return@withContext leaves only the block, so a missing network makes the method
            // return null rather than throw.
            val activeNetwork = connectivityManager.activeNetwork ?: return@withContext null
            val networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork) ?: return@withContext null
            buildNetworkInfo(
                networkCapabilities = networkCapabilities,
                sdkVersion = sdkVersion
            )
        }
    }

    suspend fun getNetworkType(): NetworkType? {
        if (connectivityManager == null) return null
        return withContext(dispatchers.io) {
            val activeNetwork = connectivityManager.activeNetwork ?: return@withContext null
            val networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork) ?: return@withContext null
            resolveNetworkType(networkCapabilities)
        }
    }

    companion object {
        private fun resolveNetworkType(networkCapabilities: NetworkCapabilities): NetworkType? {
            // The checks run in order, so a network with both Wi-Fi and cellular transports
            // reports WIFI; a network with none of the three gives null.
            return when {
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> NetworkType.WIFI
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> NetworkType.CELLULAR
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> NetworkType.ETHERNET
                else -> null
            }
        }

        private fun buildNetworkInfo(
            networkCapabilities: NetworkCapabilities,
            sdkVersion: Int
        ): NetworkInfo {
            val type = resolveNetworkType(networkCapabilities)
            return NetworkInfo(
                bandwidth = NetworkBandwidth(
                    linkDownstreamBandwidthKbps = networkCapabilities.linkDownstreamBandwidthKbps,
                    linkUpstreamBandwidthKbps = networkCapabilities.linkUpstreamBandwidthKbps
                ),
                type = type,
                vpnEnabled = networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN),
                signalStrength = if (sdkVersion >= Build.VERSION_CODES.Q && type == NetworkType.CELLULAR) networkCapabilities.signalStrength else null
            )
        }
    }
}
