package app.download

import app.network.stats.ConnectionTimings
import app.remote.RemoteSource
import okhttp3.Request
import okhttp3.Response

/**
 * The download feature's side of the HTTP client (AppServices.downloadController), the remote files
 * data source of StorageDownloadSource: it keeps the source the file requests are made through.
 */
class DownloadPreferences(val remoteSource: RemoteSource) {

    /**
     * Requests bytes start to end (both inclusive) of url; the source registers monitor for the
     * url's host, so the call's timings are stamped on it.
     */
    fun fetchRange(start: Long, end: Long, monitor: ConnectionTimings, url: String): Response {
        val request = Request.Builder().url(url).header("Range", "bytes=$start-$end").build()
        return remoteSource.fetch(url, monitor).newCall(request).execute()
    }
}
