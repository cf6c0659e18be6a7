package app.network.stats

import az.k_2
import java.io.IOException
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.Proxy
import qx.a_2
import qx.g_2
import wy.d_2
import wy.n_2

/**
 * Stamps the current time onto the tracked [ConnectionTimings] of a call as its events arrive.
 */
class StatsEventListener : n_2() {
    val clock = a_2.a_3.a
    /**
     * Keyed by the string read from call.p().a.i; every event looks up its entry by that same key.
     */
    val callTimes = mutableMapOf<String, ConnectionTimings>()

    /**
     * Both a and b (the overload given an IOException) finish the call, so its entry is dropped
     * either way.
     */
    override fun a(call: k_2) {
        this.finishCall(call)
    }

    override fun b(call: k_2, ioe: IOException) {
        this.finishCall(call)
    }

    override fun c(call: k_2) {
        // Events for calls with no tracked entry are ignored.
        findStats(call)?.apply {
            callEnd = g_2.a.a().m()
        }
    }

    override fun d(
        call: d_2, inetSocketAddress: InetSocketAddress, proxy: Proxy,
    ) {
        findStats(call)?.apply {
            connectStart = g_2.a.a().m()
        }
    }

    override fun e(
        call: d_2, inetSocketAddress: InetSocketAddress, proxy: Proxy,
    ) {
        findStats(call)?.apply {
            connectEnd = g_2.a.a().m()
        }
    }

    override fun f(
        call: k_2, domainName: String, inetAddressList: List<InetAddress>,
    ) {
        findStats(call)?.apply {
            dnsEnd = g_2.a.a().m()
        }
    }

    override fun g(call: k_2, domainName: String) {
        findStats(call)?.apply {
            dnsStart = g_2.a.a().m()
        }
    }

    override fun h(call: d_2) {
        findStats(call)?.apply {
            requestStart = g_2.a.a().m()
        }
    }

    override fun i(call: d_2) {
        findStats(call)?.apply {
            responseStart = g_2.a.a().m()
        }
    }

    override fun j(call: d_2) {
        findStats(call)?.apply {
            responseEnd = g_2.a.a().m()
        }
    }

    /** Stamps the final time on a tracked call and stops tracking it. */
    fun finishCall(call: k_2) {
        val h = call.p().a.i
        // Untracked calls are left untouched; the final stamp is written before the entry is
        // removed.
        if (callTimes.containsKey(h)) {
            callTimes[h]?.finalCall = g_2.a.a().m()
            synchronized(this) {
                callTimes.remove(h)
            }
        }
    }

    /** Tracked stats for the call, if any. */
    fun findStats(call: d_2): ConnectionTimings? {
        val h = call.p().a.i
        synchronized(this) { return callTimes[h] }
    }
}
