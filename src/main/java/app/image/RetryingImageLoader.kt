/*
 * Wraps another g_2 and, in b, repeats each request until the wrapped loader returns a p_2,
 * pausing between attempts; a is forwarded unchanged. Each pause first waits 2^attempt seconds,
 * then polls once a second until the active network reports Wi-Fi, cellular or Ethernet transport.
 */
package app.image

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import kotlin.math.pow
import kotlinx.coroutines.delay
import app.imageloading.g_2
import coil.viewtarget.b_2
import coil.viewtarget.h_2
import coil.viewtarget.i_2
import coil.viewtarget.p_2

/**
 * Image loader decorator that retries unsuccessful requests instead of immediately failing,
 * using exponential backoff and waiting for connectivity restoration.
 *
 * @param context Android context for checking network state
 * @param imageLoader underlying image loader
 */
class RetryingImageLoader(
    private val context: Context,
    private val imageLoader: g_2,
) : g_2 {
    
    override fun a(): b_2 = imageLoader.a()

    override suspend fun b(request: h_2): i_2 {
        var attempt = 0
        while (true) {
            val result = imageLoader.b(request)
            // Any result that is not p_2 leads to another attempt, and attempt grows by one each
            // time, doubling the next initial wait.
            if (result !is p_2) {
                awaitNetwork(attempt++)
            } else {
                return result
            }
        }
    }

    private suspend fun awaitNetwork(attempt: Int) {
        // Attempt 0 waits 1000 ms, attempt 1 waits 2000 ms and attempt 3 waits 8000 ms.
        val timeout = 2.0.pow(attempt).toInt() * 1_000L

        delay(timeout)

        while (true) {
            // The manager is looked up on every poll, and a missing manager or active network
            // leaves network null, so the loop keeps waiting.
            val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            val network = manager?.activeNetwork?.let { manager.getNetworkCapabilities(it) }
            
            if (network != null
                && (network.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                        || network.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                        || network.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
            ) {
                return
            }
            delay(1_000)
        }
    }
}
