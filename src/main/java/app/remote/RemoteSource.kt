package app.remote

import okhttp3.OkHttpClient
import app.network.stats.ConnectionTimings

interface RemoteSource {
    /**
     * Both methods return OkHttpClient; only fetch also receives the ConnectionTimings.
     */
    fun fetch(key: String, connectionTimings: ConnectionTimings): OkHttpClient
    fun get(): OkHttpClient
}
