/*
 * Summary of one download: times, total bytes and chunk count, 10th, 50th and 90th percentile
 * download and traffic speeds, parallelism info and optional CDN details.
 */
package download.stats

data class DownloadStats(
    val startTime: Long,
    val endTime: Long,
    val time: Long,
    val bytes: Long,
    val chunkCount: Int,

    val downloadSpeedPercentile10: Long,
    val downloadSpeedPercentile50: Long,
    val downloadSpeedPercentile90: Long,
    val trafficSpeedPercentile10: Long,
    val trafficSpeedPercentile50: Long,
    val trafficSpeedPercentile90: Long,

    val parallelDownloadInfo: ParallelDownloadInfo,

    val cdnInfo: CdnInfo?,
)
