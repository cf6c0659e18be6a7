package app.network.stats

import kotlinx.datetime.Clock
import java.io.IOException
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.Proxy
import okhttp3.Call
import okhttp3.EventListener
import okhttp3.Protocol

/**
 * Stamps the current time onto the tracked [ConnectionTimings] of a call as its events arrive.
 */
class StatsEventListener : EventListener() {
    val clock = Clock.System
    /**
     * Keyed by the request's host; every event looks up its entry by that same key.
     */
    val callTimes = mutableMapOf<String, ConnectionTimings>()

    /**
     * Both callEnd and callFailed finish the call, so its entry is dropped
     * either way.
     */
    override fun callEnd(call: Call) {
        this.finishCall(call)
    }

    override fun callFailed(call: Call, ioe: IOException) {
        this.finishCall(call)
    }

    override fun callStart(call: Call) {
        // Events for calls with no tracked entry are ignored.
        findStats(call)?.apply {
            callStart = clock.now().toEpochMilliseconds()
        }
    }

    override fun connectStart(
        call: Call, inetSocketAddress: InetSocketAddress, proxy: Proxy,
    ) {
        findStats(call)?.apply {
            connectStart = clock.now().toEpochMilliseconds()
        }
    }

    override fun connectEnd(
        call: Call, inetSocketAddress: InetSocketAddress, proxy: Proxy, protocol: Protocol?,
    ) {
        findStats(call)?.apply {
            connectEnd = clock.now().toEpochMilliseconds()
        }
    }

    override fun dnsEnd(
        call: Call, domainName: String, inetAddressList: List<InetAddress>,
    ) {
        findStats(call)?.apply {
            dnsEnd = clock.now().toEpochMilliseconds()
        }
    }

    override fun dnsStart(call: Call, domainName: String) {
        findStats(call)?.apply {
            dnsStart = clock.now().toEpochMilliseconds()
        }
    }

    override fun requestHeadersStart(call: Call) {
        findStats(call)?.apply {
            requestStart = clock.now().toEpochMilliseconds()
        }
    }

    override fun responseHeadersStart(call: Call) {
        findStats(call)?.apply {
            responseStart = clock.now().toEpochMilliseconds()
        }
    }

    override fun responseBodyEnd(call: Call, byteCount: Long) {
        findStats(call)?.apply {
            responseEnd = clock.now().toEpochMilliseconds()
        }
    }

    /** Stamps the final time on a tracked call and stops tracking it. */
    fun finishCall(call: Call) {
        val h = call.request().url.host
        // Untracked calls are left untouched; the final stamp is written before the entry is
        // removed.
        if (callTimes.containsKey(h)) {
            callTimes[h]?.finalCall = clock.now().toEpochMilliseconds()
            synchronized(this) {
                callTimes.remove(h)
            }
        }
    }

    /** Tracked stats for the call, if any. */
    fun findStats(call: Call): ConnectionTimings? {
        val h = call.request().url.host
        synchronized(this) { return callTimes[h] }
    }
}
