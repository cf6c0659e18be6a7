/*
 * Keeps one process-wide snapshot of the default network in a StateFlow and updates it from
 * ConnectivityManager callbacks. init seeds the snapshot from the currently active network and
 * then registers the callback, so collectors start from real values rather than the empty default.
 * Each callback copies the current snapshot and changes only the fields it reports.
 * hasInternetFlow derives a Boolean stream from that snapshot.
 */
package ru.pelraro.omicron.util.network.state

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.LinkProperties
import android.net.Network
import android.net.NetworkCapabilities
import androidx.annotation.Keep
import androidx.core.content.ContextCompat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import logging.LoggerFactory
import ru.pelraro.omicron.util.network.NetworkSnapshot
import java.util.concurrent.atomic.AtomicBoolean

@Keep
object NetworkCallbackStateProvider {

    private const val LOG_TAG = "NetworkCallbackStateProvider"
    private val logger get() = LoggerFactory.getLogger(LOG_TAG)

    /**
     * Set by the first init call only. Later calls return without doing anything, even if that
     * first call could not register the callback.
     */
    private val isInitialized = AtomicBoolean()

    /**
     * Starts as an empty NetworkSnapshot() and stays that way until init succeeds. Because it is a
     * StateFlow, each new collector gets the latest snapshot first.
     */
    val networkStateFlow = MutableStateFlow(NetworkSnapshot())

    /**
     * Applies the lambda to the current value and publishes the returned copy, so fields a
     * callback does not touch carry over from the previous snapshot.
     */
    private fun updateNetworkState(copySnapshot: NetworkSnapshot.() -> NetworkSnapshot) {
        networkStateFlow.value = copySnapshot(networkStateFlow.value)
    }

    /**
     * This is a cold flow, so each collector runs its own collection of networkStateFlow and gets
     * one Boolean, computed with hasInternetConnection(false), per snapshot it observes.
     */
    val hasInternetFlow = flow<Boolean> {
        networkStateFlow.map { it.hasInternetConnection(false) }.collect {
            emit(it)
        }
    }

    /**
     * Every callback also records the network it came from, so the snapshot's network field names
     * the network reported most recently.
     */
    private val networkCallback = object : ConnectivityManager.NetworkCallback() {

        override fun onAvailable(network: Network) {
            logger.debug(LOG_TAG, "onAvailable[$network]")
            // Clears isLost, so a network that comes back after onLost no longer reads as lost.
            updateNetworkState { copy(network = network, isLost = false) }
        }

        override fun onBlockedStatusChanged(network: Network, blocked: Boolean) {
            logger.debug(LOG_TAG, "onBlockedStatusChanged[$network]")
            updateNetworkState { copy(network = network, isBlocked = blocked) }
        }

        override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {
            logger.debug(LOG_TAG, "onCapabilitiesChanged[$network]:$networkCapabilities")
            updateNetworkState { copy(network = network, capabilities = networkCapabilities) }
        }

        override fun onLinkPropertiesChanged(network: Network, linkProperties: LinkProperties) {
            logger.debug(LOG_TAG, "onLinkPropertiesChanged[$network]: $linkProperties")
            updateNetworkState { copy(network = network, linkProperties = linkProperties) }
        }

        override fun onLost(network: Network) {
            logger.debug(LOG_TAG, "onLost[$network]")
            // Keeps the old capabilities and link properties, so only isLost marks the loss.
            updateNetworkState { copy(network = network, isLost = true) }
        }
    }

    internal fun init(context: Context) {
        if (isInitialized.compareAndSet(false, true)) {
            // Logs every network state change for the lifetime of the process
            CoroutineScope(Dispatchers.IO).launch {
                networkStateFlow.collect {
                    logger.debug(LOG_TAG, "Network state: $it")
                }
            }
            // Without a ConnectivityManager nothing is seeded or registered, and the flow keeps
            // its default.
            val sdk = context.getSystemService(ConnectivityManager::class.java)
            if (sdk != null) {
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_NETWORK_STATE) == PackageManager.PERMISSION_GRANTED) {
                    val network = sdk.activeNetwork
                    // Seeded before registering, so the flow holds the current state even before
                    // the first callback arrives.
                    networkStateFlow.value = NetworkSnapshot(
                        network = network,
                        capabilities = sdk.getNetworkCapabilities(network),
                        linkProperties = sdk.getLinkProperties(network),
                        isLost = false,
                        isBlocked = false
                    )
                    sdk.registerDefaultNetworkCallback(networkCallback)
                } else {
                    // The isInitialized flag stays set, so calling init again will not retry after
                    // the permission is granted.
                    logger.error(LOG_TAG, "Failed to registerNetworkCallback, ACCESS_NETWORK_STATE permission is not granted")
                }
            }
        }
    }
}
