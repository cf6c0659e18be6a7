package ru.pelraro.omicron.util.network

import android.net.LinkProperties
import android.net.Network
import android.net.NetworkCapabilities

/** The default network as the system last reported it; empty until the first report. */
data class NetworkSnapshot(
    val network: Network? = null,
    val capabilities: NetworkCapabilities? = null,
    val linkProperties: LinkProperties? = null,
    val isLost: Boolean = false,
    val isBlocked: Boolean = false,
) {
    /**
     * True when the network is up, not blocked and offers internet; with [requireValidated] the
     * system must also have checked that the internet is really reachable.
     */
    fun hasInternetConnection(requireValidated: Boolean): Boolean {
        val caps = capabilities ?: return false
        if (network == null || isLost || isBlocked) return false
        if (!caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) return false
        return !requireValidated || caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
    }
}
