/*
 * Carries one request's network timings, response code and size; any field may be null.
 */
package app.network.stats

data class ConnectionStats(
    val startTime: Long?,
    val responseTime: Long?,
    val connectionTime: Long?,
    val connectionTlsTime: Long?,
    val domainLookupTime: Long?,
    val timeToFirstByte: Long?,
    val responseCode: Int?,
    val responseSize: Long?
)
