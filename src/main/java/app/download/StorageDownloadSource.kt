/*
 * Implements DownloadStorage on local files. It reports free space and file sizes, and streams
 * ranged HTTP responses into a file. The two flow methods hand the work to continuation and
 * coroutine classes and route failures through error mappers. writeResponseToFile and requestRange
 * perform the fetch and write for a single range, advancing that range's DownloadProcess position
 * as bytes land.
 */
package app.download

import android.os.StatFs
import android.os.storage.StorageManager
import ru.vk.store.feature.files.domain.FilesRemoteConfig
import app.download2.DownloadState
import app.download2.DownloadStorage
import app.download2.DownloadTask
import app.download2.FileSegments
import app.network.stats.ConnectionTimings
import download.stats.CdnInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.isActive
import java.io.IOException
import java.nio.ByteBuffer
import network.client.HttpException
import app.coroutines.CoroutineDispatchers
import auth.NotAuthorizedException
import okhttp3.Response
import traffic.measure.ThroughputMeter

class StorageDownloadSource(
    internal val filesDataSource: DownloadHandler,
    private val filesRemoteDataSource: DownloadPreferences,
    remoteConfig: FilesRemoteConfig?,
    internal val dispatchers: CoroutineDispatchers,
) : DownloadStorage {

    /**
     * Reports allocatable bytes for the app files directory through StorageManager when it is
     * available, and otherwise free blocks times block size from StatFs. Any failure gives null.
     */
    override fun getSizeLimit(): Long? = runCatching {
        val manager = filesDataSource.context.getSystemService(
            StorageManager::class.java
        )
        val directory = filesDataSource.context.filesDir
        if (manager != null) {
            val id = manager.getUuidForPath(directory)
            manager.getAllocatableBytes(id)
        } else {
            val stats = StatFs(directory.path)
            // Example: 4096-byte blocks with 1000 available give 4,096,000 bytes.
            stats.blockSizeLong * stats.availableBlocksLong
        }
    }.getOrNull()

    override fun openDownloadFlow(
        concurrency: Int,
        taskEntry: DownloadTask.DownloadFile,
        segments: FileSegments?,
        downloadMonitor: ThroughputMeter,
        connectionMonitor: ConnectionTimings,
    ): Flow<DownloadState> =
        channelFlow {
            // segments is asserted non-null here; a null throws inside the flow and reaches the
            // catch handler below.
            DownloadProgressContinuation(this@StorageDownloadSource, segments!!, downloadMonitor, concurrency, taskEntry, connectionMonitor).invoke(this)
        }.catch { DownloadErrorHandler(segments).invoke(this, it) }

    override fun observeDownloadFlow(
        taskEntry: DownloadTask.DownloadFile,
        segments: FileSegments?,
        downloadMonitor: ThroughputMeter,
        connectionMonitor: ConnectionTimings,
    ): Flow<DownloadState> = flow {
        DownloadWithProgressCoroutine(this@StorageDownloadSource, taskEntry, segments, connectionMonitor, downloadMonitor).invoke(this)
    }.catch { DownloadWithProgressErrorMapper(segments).invoke(this, it) }

   /**
    * Any failure while reading the size reports 0.
    */
   override fun getFileSize(path: String): Long = runCatching {
        filesDataSource.fileSize(path)
    }.getOrDefault(0L)

    override fun getPartialSize(path: String): Long = runCatching {
        // Returns the opened file's current length, or 0 on any failure.
        filesDataSource.openFile(path).use { it.length() }
    }.getOrDefault(0L)

    internal fun CoroutineScope.writeResponseToFile(
        range: DownloadProcess,
        file: DownloadTask.DownloadFile,
        meter: ThroughputMeter,
        monitor: ConnectionTimings,
    ) {
        // The request starts at the current position, so a resumed range fetches only what
        // remains.
        val response = requestRange(range.position, range.end, monitor, file.url)
        val responseHeaders = response.headers
        val responseBody = requireNotNull(response.body)
        // Copies CDN header values onto the meter; headers that are absent become null.
        meter.lastState = CdnInfo(
            node = responseHeaders["x-cdn-node"],
            ucs = responseHeaders["x-cdn-ucs"],
            urt = responseHeaders["x-cdn-urt"],
            cacheStatus = responseHeaders["x-cache-status"],
        )
        monitor.statusCode = response.code
        // Example: end 999 and position 400 record 599 expected bytes.
        monitor.totalBytes = range.end - range.position
        responseBody.use { body ->
            filesDataSource.openFile(file.path).channel.use { channel ->
                val responseChannel = body.source()
                // One 512,000-byte buffer is reused for every read.
                val buffer = ByteBuffer.allocate(512_000)
                // Cancelling the scope stops the loop between reads.
                while (isActive) {
                    val read = try {
                        responseChannel.read(buffer)
                    } catch (e: IOException) {
                        // Read errors become ReadFailedException so callers can tell them apart
                        // from write errors.
                        throw ReadFailedException(e)
                    }
                    if (read == -1) break
                    // flip exposes the bytes just read for writing.
                    buffer.flip()
                    while (buffer.hasRemaining()) {
                        try {
                            // A positional write may be partial, so the inner loop repeats and
                            // advances position by each count. Example: position 400 plus 300
                            // bytes written gives 700.
                            range.position += channel.write(buffer, range.position)
                        } catch (e: Throwable) {
                            throw WriteFailedException(e)
                        }
                    }
                    // clear readies the buffer for the next read.
                    buffer.clear()
                }
            }
        }
    }

    /**
     * Fetches the byte range and retries once after NotAuthorizedException. An HttpException from
     * either attempt records its status code and body length on the monitor and is then rethrown.
     */
    internal fun requestRange(
        start: Long,
        end: Long,
        monitor: ConnectionTimings,
        url: String
    ): Response = try {
        try {
            filesRemoteDataSource.fetchRange(start, end, monitor, url)
        } catch (e: NotAuthorizedException) {
            // A single retry after an authorization failure
            filesRemoteDataSource.fetchRange(start, end, monitor, url)
        }
    } catch (e: HttpException) {
        monitor.statusCode = e.statusCode
        monitor.totalBytes = e.responseBody.length.toLong()
        throw e
    }
}
