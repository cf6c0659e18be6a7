/*
 * Downloads one file, either as a single stream or split into segments fetched in parallel when
 * remote config enables threads, and turns each attempt into a traffic analytics event.
 * downloadWithRetry is the entry point: it checks the network restriction, then calls
 * sendTrafficEvent. sendTrafficEvent runs loadSegments with a fresh throughput monitor and
 * connection timings, then condenses their samples into DownloadStats and ConnectionStats.
 * buildTrafficEvent merges those with network and cellular snapshots into a string map that is
 * sent under trafficEvent. Failed attempts with retryable I/O errors are repeated with exponential
 * backoff, resuming from the segments that the failed state carries.
 */
package app.download

import app.util.MetricsCollector
import app.cellular.CellularDependencies
import app.cellular.CellularInfo
import network.client.NetworkException
import app.network.info.NetworkInfoProvider
import logging.AppLogger
import analytics.events.AnalyticsReporter
import traffic.measure.PercentileCalculator
import traffic.measure.ThroughputMeter
import app.download.monitor.DownloadMonitorFactory
import download.stats.ConnectionCounter
import download.stats.DownloadStats
import download.stats.ParallelDownloadInfo
import app.network.stats.ConnectionStats
import app.network.stats.ConnectionTimings
import app.network.NetworkInfo
import oh.FileSegmentsFactory
import ru.vk.store.feature.files.domain.FilesRemoteConfig
import ru.vk.store.lib.network.info.model.NetworkType
import app.download2.DownloadAnalytics
import app.download2.DownloadError
import app.download2.DownloadException
import app.download2.DownloadState
import app.download2.DownloadStorage
import app.download2.FileSegment
import app.download2.FileSegments
import app.download2.DownloadTask
import com.google.android.gms.internal.play_billing.y1_2
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.withContext
import java.io.IOException
import java.util.concurrent.CancellationException
import kotlin.math.pow

/**
 * Every constructor field is a val, and each attempt creates its own monitor and timings inside
 * sendTrafficEvent, so no per-download data is kept on the instance between calls.
 */
internal class DownloadTrafficTracker(
    private val filesRepository: DownloadStorage,
    private val downloadMonitorFactory: DownloadMonitorFactory,
    metricsCollector: MetricsCollector,
    private val analyticsSender: AnalyticsReporter,
    private val networkStateSource: NetworkInfoProvider,
    private val cellularInfoProvider: CellularDependencies,
    private val fileSegmentsFactory: FileSegmentsFactory,
    private val remoteConfig: FilesRemoteConfig,
    loadParams: y1_2
) {
    /**
     * Holds the keys of the traffic event map, the result labels and the event name. RETRY is the
     * number of retries allowed after the first attempt in downloadWithRetry.
     */
    companion object {
        private const val RESULT_SUCCESS = "Success"
        private const val RESULT_CANCELED = "Canceled"
        private const val PARAM_TRANSACTION_ID = "transaction_id"
        private const val PARAM_CHUNK_COUNT = "chunkCount"
        private const val PARAM_OFFSET_BYTES = "offsetBytes"
        private const val PARAM_DOWNLOADED_BYTES = "downloadedBytes"
        private const val PARAM_START_TIME = "startTime"
        private const val PARAM_END_TIME = "endTime"
        private const val PARAM_TOTAL_TIME = "totalTime"
        private const val PARAM_DOWNLOAD_SPEED_P10 = "downloadSpeedPercentile10"
        private const val PARAM_DOWNLOAD_SPEED_P50 = "downloadSpeedPercentile50"
        private const val PARAM_DOWNLOAD_SPEED_P90 = "downloadSpeedPercentile90"
        private const val PARAM_TRAFFIC_SPEED_P10 = "trafficSpeedPercentile10"
        private const val PARAM_TRAFFIC_SPEED_P50 = "trafficSpeedPercentile50"
        private const val PARAM_TRAFFIC_SPEED_P90 = "trafficSpeedPercentile90"
        private const val PARAM_PARALLEL_MIN = "parallelDownloadMinCount"
        private const val PARAM_PARALLEL_MAX = "parallelDownloadMaxCount"
        private const val PARAM_PARALLEL_MOST = "parallelDownloadMostCount"
        private const val PARAM_PARALLEL_RATIO = "parallelDownloadMostCountRatio"
        private const val PARAM_RESULT = "result"
        private const val PARAM_NETWORK_TYPE = "networkType"
        private const val PARAM_LINK_DOWNLINK = "linkDownstreamBandwidthKbps"
        private const val PARAM_LINK_UPLINK = "linkUpstreamBandwidthKbps"
        private const val PARAM_VPN = "vpn"
        private const val PARAM_OPERATOR_NAME = "operatorName"
        private const val PARAM_OPERATOR_ID = "operatorId"
        private const val PARAM_NETWORK_OPERATOR = "networkOperator"
        private const val PARAM_SIM_OPERATOR = "simOperator"
        private const val PARAM_ROAMING = "roaming"
        private const val PARAM_CELLULAR_GENERATION = "cellularGeneration"
        private const val PARAM_CDN_NODE = "cdnNode"
        private const val PARAM_CDN_UCS = "cdnUcs"
        private const val PARAM_CDN_URT = "cdnUrt"
        private const val PARAM_CACHE_STATUS = "cacheStatus"
        private const val PARAM_RESPONSE_TIME = "responseTime"
        private const val PARAM_CONNECTION_TIME = "connectionTime"
        private const val PARAM_CONNECTION_TLS_TIME = "connectionTlsTime"
        private const val PARAM_DOMAIN_LOOKUP_TIME = "domainLookupTime"
        private const val PARAM_RESPONSE_CODE = "responseCode"
        private const val PARAM_RESPONSE_SIZE = "responseSize"
        private const val EVENT_TRAFFIC = "trafficEvent"
        private const val RETRY = 7
    }

    /**
     * Runs one download and returns its first state that is not InProgressState. With threads
     * disabled, the repository streams the file starting from cachedSegments; otherwise cached
     * segments are used as they are, or a fresh split is computed.
     */
    suspend fun loadSegments(
        file: DownloadTask.DownloadFile,
        metrics: ThroughputMeter,
        timings: ConnectionTimings,
        cachedSegments: FileSegments?,
        onState: suspend (DownloadState) -> Unit
    ): DownloadState {
        val downloadFlow = if (!remoteConfig.isDownloadFileThreadsEnabled()) {
            filesRepository.observeDownloadFlow(file, cachedSegments, metrics, timings)
        } else {
            val threadCount = remoteConfig.getDownloadFileThreadCount()
            val minThreadSegmentSize: Long = remoteConfig.getDownloadMinSegmentSize()
            // Cached segments are reused unchanged; the split below is computed only when nothing
            // was cached.
            val segments: FileSegments = cachedSegments ?: run {
                val size = file.size
                // Small files go in one segment, otherwise split by thread count, keeping the minimal segment size
                val parts = if (size < minThreadSegmentSize) {
                    // The file is smaller than one minimum segment, so it becomes a single
                    // FileSegment built from 0 and the file size.
                    listOf(FileSegment(0L, size, 0L))
                } else {
                    val threads = threadCount.toLong()
                    // With a 4 MB minimum and 4 threads, a 10 MB file is below 16 MB, so the
                    // segment size is 10 / (10 / 4) = 10 / 2 = 5 MB; a 100 MB file gets 100 / 4 =
                    // 25 MB. Integer division keeps the first segment size at or above the
                    // minimum.
                    if (size < minThreadSegmentSize * threads) {
                        FileSegmentsFactory.splitBySegmentSize(size, size / (size / minThreadSegmentSize))
                    } else {
                        FileSegmentsFactory.splitBySegmentSize(size, size / threads)
                    }
                }
                FileSegments(file.path, parts)
            }
            filesRepository.openDownloadFlow(threadCount, file, segments, metrics, timings)
        }
        // onEach forwards every state to the caller, progress included. filter and first then
        // suspend until the first terminal state and stop collecting. If the flow completes
        // without such a state, first throws NoSuchElementException.
        return downloadFlow
            .onEach { onState(it) }
            .filter { it !is DownloadState.InProgressState }
            .first()
    }

    /**
     * Runs one attempt through loadSegments and, when the monitor recorded any speed samples,
     * reports a traffic event for it. The download result is returned as loadSegments produced it.
     */
    suspend fun sendTrafficEvent(
        taskEntry: DownloadTask.DownloadFile,
        trafficResult: DownloadAnalytics,
        savedSegments: FileSegments?,
        onState: suspend (DownloadState) -> Unit
    ): DownloadState {
        val monitor = downloadMonitorFactory.create()
        val timings = ConnectionTimings()
        val result = loadSegments(taskEntry, monitor, timings, savedSegments, onState)
        val metricsSnapshot = monitor.speeds
        // With no speed samples, the stats stay null and the method returns early below without
        // building an event.
        val downloadStats = if (metricsSnapshot.isNotEmpty()) {
            val trafficCalc = PercentileCalculator(metricsSnapshot)
            val speedCalc = PercentileCalculator(monitor.speedSamples)
            val startTime = monitor.startTime
            val endTime = monitor.endTime
            // Timestamps are in nanoseconds, stats are in milliseconds
            val speedTotalTime = (endTime - startTime) / 1000000L
            // How often each number of parallel downloads was seen
            val counters = LinkedHashMap<Int, ConnectionCounter>()
            val parallelCounts = monitor.concurrencySamples
            var minCount = Int.MAX_VALUE
            var maxCount = Int.MIN_VALUE
            // The first sighting of a count creates its ConnectionCounter and each later one
            // increments current; min and max are tracked in the same pass.
            for (count in parallelCounts) {
                val counter = counters[count]
                if (counter == null) {
                    counters[count] = ConnectionCounter(count)
                } else {
                    counter.current++
                }
                if (count > maxCount) {
                    maxCount = count
                }
                if (count < minCount) {
                    minCount = count
                }
            }
            // maxBy returns the first entry with the highest current, and LinkedHashMap keeps
            // first-seen order, so a tie goes to the count that appeared earliest.
            val most = counters.entries.maxBy { it.value.current }.value
            // Arguments are positional, so their order must match the DownloadStats constructor.
            // Times are converted to milliseconds here. The ratio is a truncated integer
            // percentage: a counter whose current is 3 over 4 samples gives 300 / 4 = 75.
            DownloadStats(
                startTime / 1000000L,
                endTime / 1000000L,
                speedTotalTime,
                monitor.totalBytes,
                monitor.sampleCount,
                trafficCalc.percentile(0.1),
                trafficCalc.percentile(0.5),
                trafficCalc.percentile(0.9),
                speedCalc.percentile(0.1),
                speedCalc.percentile(0.5),
                speedCalc.percentile(0.9),
                ParallelDownloadInfo(minCount, maxCount, most.limit, most.current * 100 / parallelCounts.size),
                monitor.lastState
            )
        } else {
            null
        }
        // Without stats, the attempt's result is returned and no event is sent.
        downloadStats ?: return result
        val callStart = timings.callStart
        val connectStart = timings.connectStart
        val secureConnectStart = timings.secureConnectStart
        val dnsStart = timings.dnsStart
        // Zero in ConnectionTimings marks a phase that was not recorded. Each duration is computed
        // only when both ends are nonzero and is null otherwise; for example, connectStart 100 and
        // connectEnd 160 give 60. callStart itself is passed on, or null when it is zero.
        val connectionStatsSnapshot = ConnectionStats(
            if (callStart != 0L) callStart else null,
            if (callStart != 0L && timings.responseStart != 0L) timings.responseStart - callStart else null,
            if (connectStart != 0L && timings.connectEnd != 0L) timings.connectEnd - connectStart else null,
            if (secureConnectStart != 0L && timings.secureConnectEnd != 0L) timings.secureConnectEnd - secureConnectStart else null,
            if (dnsStart != 0L && timings.dnsEnd != 0L) timings.dnsEnd - dnsStart else null,
            if (callStart != 0L && timings.callEnd != 0L) timings.callEnd - callStart else null,
            timings.responseCode,
            timings.responseSize
        )
        // Counts the bytes already present in the segments passed in before this attempt. Segments
        // with start/current positions 0/500 and 1000/1200 give 500 + 200 = 700; no cached
        // segments gives 0.
        val loadedSize = savedSegments?.segments?.sumOf { it.currentPosition - it.startPosition } ?: 0L
        // Only a FailedState contributes an error; any other terminal state is reported as
        // success.
        val errorForEvent = (result as? DownloadState.FailedState)?.cause
        val event = buildTrafficEvent(
            trafficResult,
            downloadStats,
            connectionStatsSnapshot,
            loadedSize,
            errorForEvent
        )
        // The map goes to the analytics reporter and is also logged in full.
        if (event != null) {
            analyticsSender.reportEvent(EVENT_TRAFFIC, event)
            AppLogger.tag("NewInstallFlow")
            AppLogger.info("Sent trafficEvent with params $event")
        }
        return result
    }

    /**
     * Returns true only when a restricted type is given, the current type is known and the two
     * match; a null on either side never blocks a download.
     */
    suspend fun isCurrentNetwork(allowedType: NetworkType?): Boolean {
        val currentType = networkStateSource.getNetworkType()
        return allowedType != null && currentType != null && currentType == allowedType
    }

    /**
     * Repeats attempts until one ends in a state other than FailedState, a failure is not
     * retryable, or retries run out. With RETRY = 7 there are at most eight attempts, and each one
     * reports its own traffic event.
     */
    suspend fun downloadWithRetry(
        taskEntry: DownloadTask.DownloadFile,
        cached: FileSegments?,
        trafficResult: DownloadAnalytics,
        restrictedType: NetworkType?,
        onState: suspend (DownloadState) -> Unit
    ): DownloadState {
        var segments = cached
        var attemptsLeft = RETRY

        while (true) {
            // The restriction is checked again on every pass, so a network change during backoff
            // is noticed before the next attempt. A match yields a FailedState with a
            // DownloadError and the current segments without downloading. Because DownloadError is
            // excluded from retrying below, that state is returned at once.
            val current = if (isCurrentNetwork(restrictedType)) {
                val msg = "Download by network type=$restrictedType is restricted"
                DownloadState.FailedState(
                    segments, //segments: FileSegments?,
                    DownloadError(msg), //cause: Throwable?,
                    restrictedType //restrictedNetType: NetworkType?
                )
            } else {
                // вызов функции загрузки
                sendTrafficEvent(taskEntry, trafficResult, segments) { state -> onState(state) }
            }

            if (
                attemptsLeft <= 0 || current !is DownloadState.FailedState)
                return current
            val cause = current.cause

            // Only plain I/O failures are retried. NetworkException, DownloadError,
            // DownloadException and any cause that is not an IOException, including null, end the
            // loop with the failed state.
            val shouldRetry = cause is IOException &&
                    cause !is NetworkException &&
                    cause !is DownloadError &&
                    cause !is DownloadException
            if (!shouldRetry) {
                return current
            }
            // The counter is decremented before the delay, so the waits are 2^0 = 1 s after the
            // first failure, then 2, 4, 8, 16 and 32 s, and finally 2^6 = 64 s before the eighth
            // attempt. The log shows how many retries remain after this one.
            attemptsLeft--
            AppLogger.tag("NewInstallFlow")
            val msg = cause?.message
            AppLogger.warn("Retry attempt $attemptsLeft for download, taskEntry=$taskEntry, error=$msg")
            // Exponential backoff before the next attempt
            val delayMs = 2.0.pow((6 - attemptsLeft)).toLong() * 1000L
            delay(delayMs)
            // The next attempt resumes from the segments reported by the failed state, which may
            // be null.
            segments = current.fileSegments
        }
    }

    /**
     * Builds the flat string map for one attempt. Network info is read here, after the download
     * has finished, so it describes the connection at reporting time.
     */
    suspend fun buildTrafficEvent(
        trafficResult: DownloadAnalytics,
        downloadStats: DownloadStats,
        connectionStats: ConnectionStats,
        loadedSize: Long,
        error: Throwable?
    ): Map<String, String>? {
        val networkSnapshot: NetworkInfo? = networkStateSource.getNetworkInfo()
        // Cellular details are read only on a cellular network and only when a TelephonyManager is
        // available. They are read on the provider's IO dispatcher.
        val cellularInfo: CellularInfo? = if (networkSnapshot?.type == NetworkType.CELLULAR) {
            val telephonyManager = cellularInfoProvider.telephonyManager
            if (telephonyManager != null) {
                withContext(cellularInfoProvider.dispatchers.io()) {
                    cellularInfoProvider.readCellularInfo(telephonyManager)
                }
            } else {
                null
            }
        } else {
            null
        }

        return buildMap<String, String> {
            put(PARAM_TRANSACTION_ID, trafficResult.trafficAnalyticId)
            // extraParams are added after the transaction id, so an extra entry with that key
            // replaces it; each put below likewise overrides an extra of the same name.
            putAll(trafficResult.extraParams)
    // Download measures
            put(PARAM_CHUNK_COUNT, downloadStats.chunkCount.toString())
            put(PARAM_OFFSET_BYTES, loadedSize.toString())
            put(PARAM_DOWNLOADED_BYTES, downloadStats.bytes.toString())

            put(PARAM_START_TIME, downloadStats.startTime.toString())
            put(PARAM_END_TIME, downloadStats.endTime.toString())
            put(PARAM_TOTAL_TIME, downloadStats.time.toString())

            put(PARAM_DOWNLOAD_SPEED_P10, downloadStats.downloadSpeedPercentile10.toString())
            put(PARAM_DOWNLOAD_SPEED_P50, downloadStats.downloadSpeedPercentile50.toString())
            put(
                PARAM_DOWNLOAD_SPEED_P90,
                downloadStats.downloadSpeedPercentile90.toString()
            )
            put(PARAM_TRAFFIC_SPEED_P10, downloadStats.trafficSpeedPercentile10.toString())
            put(PARAM_TRAFFIC_SPEED_P50, downloadStats.trafficSpeedPercentile50.toString())
            put(PARAM_TRAFFIC_SPEED_P90, downloadStats.trafficSpeedPercentile90.toString())
            val parallelInfo = downloadStats.parallelDownloadInfo
            put(PARAM_PARALLEL_MIN, parallelInfo.minCount.toString())
            put(PARAM_PARALLEL_MAX, parallelInfo.maxCount.toString())
            put(PARAM_PARALLEL_MOST, parallelInfo.mostCount.toString())
            put(PARAM_PARALLEL_RATIO, parallelInfo.mostCountRatio.toString())

            // A null error means success. The CancellationException checked here is the
            // java.util.concurrent type, which coroutine cancellation also uses on the JVM, so a
            // cancelled download is labelled Canceled. Any other error becomes a text with its
            // class and message.
            val resultText = if (error == null) {
                AppLogger.tag("NewInstallFlow")
                AppLogger.info("Download result: SUCCESS")
                RESULT_SUCCESS
            } else {
                when (error) {
                    is CancellationException -> {
                        AppLogger.tag("NewInstallFlow")
                        AppLogger.error(error, "Download result: CANCELED")
                        RESULT_CANCELED
                    }
                    else -> {
                        val exceptionType = error::class.java
                        val msg = error.message
                        val text = "Error. Exception $exceptionType. Message $msg"
                        AppLogger.tag("NewInstallFlow")
                        AppLogger.error(error, "Download result: $text")
                        text
                    }
                }
            }
            put(PARAM_RESULT, resultText)

            // Optional groups are written only when present, so missing values leave their keys
            // out of the map instead of writing null.
            networkSnapshot?.let { snapshot ->
                val bandwidth = snapshot.bandwidth
                snapshot.type?.let { put(PARAM_NETWORK_TYPE, it.name) }
                put(PARAM_LINK_DOWNLINK, bandwidth.linkDownstreamBandwidthKbps.toString())
                put(PARAM_LINK_UPLINK, bandwidth.linkUpstreamBandwidthKbps.toString())
                put(PARAM_VPN, snapshot.vpnEnabled.toString())
            }

            cellularInfo?.let { info ->
                put(PARAM_OPERATOR_NAME, info.operatorName)
                put(PARAM_OPERATOR_ID, info.operatorId)
                put(PARAM_NETWORK_OPERATOR, info.networkOperator)
                put(PARAM_SIM_OPERATOR, info.simOperator)
                put(PARAM_ROAMING, info.roamingEnabled.toString())
                put(PARAM_CELLULAR_GENERATION, info.generation.name)
            }

            downloadStats.cdnInfo?.let { cdn ->
                cdn.node?.let { put(PARAM_CDN_NODE, it) }
                cdn.ucs?.let { put(PARAM_CDN_UCS, it) }
                cdn.urt?.let { put(PARAM_CDN_URT, it) }
                cdn.cacheStatus?.let { put(PARAM_CACHE_STATUS, it) }
            }

            // Connection values are converted with toLong or toInt before formatting, so the event
            // carries whole numbers.
            connectionStats.responseTime?.let { put(PARAM_RESPONSE_TIME, it.toLong().toString()) }
            connectionStats.connectionTime?.let {
                put(
                    PARAM_CONNECTION_TIME,
                    it.toLong().toString()
                )
            }
            connectionStats.connectionTlsTime?.let {
                put(
                    PARAM_CONNECTION_TLS_TIME,
                    it.toLong().toString()
                )
            }
            connectionStats.domainLookupTime?.let {
                put(
                    PARAM_DOMAIN_LOOKUP_TIME,
                    it.toLong().toString()
                )
            }
            connectionStats.responseCode?.let { put(PARAM_RESPONSE_CODE, it.toInt().toString()) }
            connectionStats.responseSize?.let { put(PARAM_RESPONSE_SIZE, it.toLong().toString()) }
        }

    }
}
