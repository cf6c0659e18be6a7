/*
 * Sets Robolectric's connectivity shadow up with an active network that has the internet
 * capability. It then creates NetworkStateListenerProvider the way the system would and checks the
 * shared NetworkCallbackStateProvider flows. These must first reflect the default network and its
 * capability; after every registered callback gets onLost, they must report the loss. Capabilities
 * are set before onCreate, so the state seeded at start-up can see them.
 */
package ru.pelraro.omicron.util.network.state

import android.Manifest
import android.app.Application
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities

// The provider that the manifest declares starts network-state tracking when the process
// starts; the state then follows the system's default-network callbacks.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NetworkStateListenerProviderTest {

    @Test
    fun providerSeedsStateFromTheDefaultNetworkAndFollowsItsCallbacks() {
        val app = RuntimeEnvironment.getApplication()
        // Granted before the provider starts, so it may query and register for network state.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_NETWORK_STATE)
        val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
        val network = connectivity.activeNetwork!!
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(network, capabilities)

        // setupContentProvider creates and attaches the provider; onCreate returning true means it
        // started.
        assertTrue(Robolectric.setupContentProvider(NetworkStateListenerProvider::class.java).onCreate())

        assertEquals(network, NetworkCallbackStateProvider.networkStateFlow.value.network)
        assertTrue(runBlocking { NetworkCallbackStateProvider.hasInternetFlow.first() })

        // Calls onLost on every callback the provider registered, as the system does when the
        // default network goes away.
        shadowOf(connectivity).networkCallbacks.forEach { it.onLost(network) }
        assertTrue(NetworkCallbackStateProvider.networkStateFlow.value.isLost)
        // first() takes the first value the flow gives, which must already reflect the loss.
        assertFalse(runBlocking { NetworkCallbackStateProvider.hasInternetFlow.first() })
    }
}
