package app.network.stats

/**
 * Times (in the clock's units, 0 while not yet seen) of one HTTP call's events, stamped by
 * [StatsEventListener], with the response's code and size once known.
 */
class ConnectionTimings {
    var callStart: Long = 0L
    var callEnd: Long = 0L
    var dnsStart: Long = 0L
    var dnsEnd: Long = 0L
    var connectStart: Long = 0L
    var connectEnd: Long = 0L
    var secureConnectStart: Long = 0L
    var secureConnectEnd: Long = 0L
    var requestStart: Long = 0L
    var responseStart: Long = 0L
    var responseEnd: Long = 0L
    var finalCall: Long = 0L
    var responseCode: Int? = null
    var responseSize: Long? = null

    /** The response code, under the name the download code writes it. */
    var statusCode: Int?
        get() = responseCode
        set(value) { responseCode = value }

    /** The response size, under the name the download code writes it. */
    var totalBytes: Long?
        get() = responseSize
        set(value) { responseSize = value }
}
