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
     * Keyed by the request's host; the next call to that host takes its entry when it starts.
     */
    val callTimes = mutableMapOf<String, ConnectionTimings>()

    /** Each started call's entry, taken from [callTimes] as the call starts. */
    private val calls = mutableMapOf<Call, ConnectionTimings>()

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
        synchronized(this) { callTimes.remove(call.request().url.host)?.also { calls[call] = it } }?.apply {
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
        // Untracked calls are left untouched.
        synchronized(this) { calls.remove(call) }?.finalCall = clock.now().toEpochMilliseconds()
    }

    /** Tracked stats for the call, if any. */
    fun findStats(call: Call): ConnectionTimings? {
        synchronized(this) { return calls[call] }
    }
}
