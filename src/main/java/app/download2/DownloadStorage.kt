package app.download2

import app.network.stats.ConnectionTimings
import traffic.measure.ThroughputMeter
import kotlinx.coroutines.flow.Flow

/**
 * Both flows take a meter and timings supplied by the caller; sizes are looked up by file path.
 */
interface DownloadStorage {

    /**
     * Nullable return, so callers must handle the case of no limit.
     */
    fun getSizeLimit(): Long?

    /**
     * The method for downloading a file.
     *
     * @param file          information about the file that must be downloaded.
     * @param fileSegments  file segment info
     */
    fun openDownloadFlow(
        count: Int,
        file: DownloadTask.DownloadFile,
        fileSegments: FileSegments?,
        throughputMeter: ThroughputMeter,
        connectionTimings: ConnectionTimings,
    ): Flow<DownloadState>

    /**
     * Tracks the current download status
     */
    fun observeDownloadFlow(
        file: DownloadTask.DownloadFile,
        fileSegments: FileSegments?,
        throughputMeter: ThroughputMeter,
        connectionTimings: ConnectionTimings,
    ): Flow<DownloadState>

    /**
     * Provides file size based on its path
     */
    fun getFileSize(path: String): Long

    /**
     * Provides the size of an uncompleted file part based on the file path
     */
    fun getPartialSize(path: String): Long
}
