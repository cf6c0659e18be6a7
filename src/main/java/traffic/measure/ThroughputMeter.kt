package traffic.measure

import download.stats.CdnInfo

/**
 * Measures the speed of a single download connection.
 * @param timeMeasureProvider Provider of the time stamps.
 * @param thresholdBytes Once this many bytes are pending, a speed sample is recorded and the
 *  pending counters are reset.
 * @param traffic Global counter which aggregates traffic from all connections.
 */
public class ThroughputMeter(
    public val datasetFactory: Any?,
    public val timeMeasureProvider: Any?,
    public val thresholdBytes: Long,
    public val traffic: TrafficCounter,
) {
    public var startTime: Long = 0L
    public var endTime: Long = 0L
    public var pendingBytes: Long = 0L
    public var pendingTime: Long = 0L
    public var lastBytes: Long = 0L

    public var sampleCount: Int = 0
    public var totalBytes: Long = 0

    public var sampleStart: Long = 0L
    public var lastState: CdnInfo? = null

    /** Collection of download speeds specific to the current connection (bytes per ms) */
    public val speeds: ArrayList<Long> = ArrayList()
    /** Collection of download speeds which include all currently running downloads (bytes per ms) */
    public val speedSamples: ArrayList<Long> = ArrayList()
    /** Collection of download concurrency samples, i.e. how many downloads were running at any time */
    public val concurrencySamples: ArrayList<Int> = ArrayList()

    public fun onStart() {
        // ++ on a volatile is not atomic. The lock also keeps this increment apart from the
        // decrement-and-reset in onEnd.
        synchronized(traffic) { traffic.activeCount++ }
        // Baseline for the first global sample, so it counts only bytes added after this
        // connection started.
        lastBytes = traffic.bytes.get()
        startTime = System.nanoTime()
    }

    public fun onBytesRead(bytesRead: Int) {
        pendingTime += System.nanoTime() - sampleStart
        pendingBytes += bytesRead
        if (pendingBytes >= thresholdBytes) {
            // Per-sample download speed (bytes per millisecond)
            speeds += pendingBytes*1_000_000 / pendingTime
            // Global download speed, see explanation in [TrafficCounter] docs
            val bytes = traffic.bytes.addAndGet(pendingBytes)
            // Counts bytes added by every connection since this meter's last sample, divided by
            // this meter's own pending time.
            speedSamples += (bytes-lastBytes)*1_000_000 / pendingTime
            lastBytes = bytes
            // Pending counters restart at zero, so each sample covers only the bytes read since
            // the previous one.
            pendingBytes = 0
            pendingTime = 0
            // Read without the lock and relies on activeCount being volatile.
            concurrencySamples += traffic.activeCount
        }
        // Counts every call, including those that stay below the threshold.
        totalBytes += bytesRead
        sampleCount++
    }

    public fun onEnd() {
        synchronized(traffic) {
            traffic.activeCount--
            if (traffic.activeCount == 0) traffic.bytes.set(0)
        }
        endTime = System.nanoTime()
    }
}
