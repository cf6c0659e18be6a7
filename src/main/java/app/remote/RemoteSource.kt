package app.remote

import okhttp3.OkHttpClient as HttpClientConfig
import app.network.stats.ConnectionTimings

interface RemoteSource {
    /**
     * Both methods return HttpClientConfig; only fetch also receives the ConnectionTimings.
     */
    fun fetch(key: String, connectionTimings: ConnectionTimings): HttpClientConfig
    fun get(): HttpClientConfig
}
