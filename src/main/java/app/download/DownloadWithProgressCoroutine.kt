/*
 * Fetches the remaining bytes of a file with a ranged request, writes them into the file and
 * reports progress as a flow of download states. invoke emits idle, picks a resume offset,
 * requests the range and checks the Content-Range total against free space. It then records
 * response details on the shared meters and streams the body through readSegments into
 * ProgressFlow. ProgressFlow remembers the last position it collected, so DownloadErrorHandler can
 * wrap a failure with how far the download got. Ready is emitted only after the stream finishes.
 */
package app.download

import download.stats.CdnInfo
import app.download2.DownloadException as DiskFullException
import app.download2.DownloadState
import app.download2.DownloadTask
import app.download2.FileSegment
import app.download2.FileSegments
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import app.network.stats.ConnectionTimings
import traffic.measure.ThroughputMeter
import java.io.IOException
import java.io.RandomAccessFile
import java.nio.ByteBuffer
import okhttp3.ResponseBody

class DownloadWithProgressCoroutine(
    private val repository: StorageDownloadSource,
    private val task: DownloadTask.DownloadFile,
    private val existingDownload: FileSegments?,
    private val progressState: ConnectionTimings,
    private val cacheInfo: ThroughputMeter
) {

    suspend operator fun invoke(scope: FlowCollector<DownloadState>) {
        scope.emit(DownloadState.IdleState)
        val file = repository.filesDataSource.openFile(task.path)
        // Resume from the first segment that has not been fully downloaded yet.
        val existingSegment = existingDownload?.segments?.find { it.endPosition != it.currentPosition }?.currentPosition ?: 0L
        // Resume example: with segments (end 999, current 999) and (end 1999, current 1500), the
        // first is skipped and the range starts at 1500. The file is already open here, so it is
        // closed if the request throws.
        val appPacket = try {
            repository.requestRange(existingSegment, task.size, progressState, task.url)
        } catch (e: Throwable) {
            file.close()
            throw e
        }
        val summaryLength: Long = try {
            // The part after the slash in "bytes 1500-1999/2000" is the full size, 2000. If the
            // header is missing or has no slash, requireNotNull throws, and a value such as "*"
            // fails toLong. Both failures reach the catch below.
            val contentRange = requireNotNull(
                appPacket.headers["Content-Range"]?.takeIf { it.contains("/") }?.substringAfter("/")
            )
            val total: Long = contentRange.toLong()
            val diskFree = repository.getSizeLimit()
            // Only the bytes still to fetch are compared. With a total of 2000 and a resume at
            // 1500, 500 are needed, so free space of 500 or less throws. A null limit skips the
            // check.
            if (diskFree != null && diskFree <= (total - existingSegment)) {
                throw DiskFullException("disk is fill")
            }
            total
        } catch (e: Throwable) {
            appPacket.body?.close()
            file.close()
            throw e
        }
        val body = requireNotNull(appPacket.body)
        val cdnInfo =
            CdnInfo(
                appPacket.headers["x-cdn-node"],
                appPacket.headers["x-cdn-ucs"],
                appPacket.headers["x-cdn-urt"],
                appPacket.headers["x-cache-status"],
            )
        // CDN headers, status code and total size are stored on the shared meters before any byte
        // is read.
        cacheInfo.lastState = cdnInfo
        progressState.statusCode = appPacket.code
        progressState.totalBytes = summaryLength
        // conflate lets the copy keep writing while a slow collector sees only the latest offset.
        // That is enough, because each value is an absolute position.
        val sizeFlow = flow<Long> {
            cacheInfo.readSegments(this, body, existingSegment, file)
        }.conflate()
        val responseFlow = ProgressFlow(
            sizeFlow,
            existingSegment,
            summaryLength,
            task
        )
        // catch wraps any failure in a DownloadException carrying the last collected position.
        // flowOn runs the copy and the catch on the IO dispatcher.
        scope.emitAll(
            responseFlow
                .catch { throw DownloadErrorHandler(summaryLength, task, responseFlow).toException(it) }
                .flowOn(repository.dispatchers.io)
        )
        scope.emit(DownloadState.ReadyState(task.path))
    }

    /**
     * currentPos starts at the resume offset and is overwritten by each collected value.
     */
    class ProgressFlow(private val sizeFlow: Flow<Long>,
                       private var currentPos: Long,
                       private val summaryLength: Long,
                       private val task: DownloadTask.DownloadFile): Flow<DownloadState.InProgressState> {
        override suspend fun collect(updateScope: FlowCollector<DownloadState.InProgressState>) {
            return sizeFlow.collect(ProgressCollector(updateScope))
        }
        fun getCurrentPosition(): Long = currentPos

        inner class ProgressCollector(val updateScope: FlowCollector<DownloadState.InProgressState>): FlowCollector<Long> {
            override suspend fun emit(value: Long) {
                currentPos = value
                // Each update describes the whole file as one segment from 0 to size - 1. For
                // example, a 2000-byte task at 1500 gives 0..1999 at 1500.
                val segments: FileSegments =
                    FileSegments(
                        task.path,
                        listOf(
                            FileSegment(
                                startPosition = 0,
                                endPosition = task.size - 1,
                                currentPosition = value
                            )
                        )
                    )
                updateScope.emit(DownloadState.InProgressState(value, summaryLength, segments))
            }
        }
    }

    class DownloadErrorHandler(
        private val summaryLength: Long,
        private val task: DownloadTask.DownloadFile,
        private val progressFlow: ProgressFlow
    ) {
        /**
         * Builds one segment from 0 to summaryLength - 1 at the last collected position and keeps
         * the original throwable as the cause.
         */
        internal fun toException(throwable: Throwable): DownloadException {
            val result: DownloadException = DownloadException(
                FileSegments(
                    task.path,
                    listOf(
                        FileSegment(
                            startPosition = 0,
                            endPosition = summaryLength - 1,
                            currentPosition = progressFlow.getCurrentPosition()
                        )
                    )), throwable
            )
            return result
        }
    }

}

/**
 * Copies the body into file from position on, counting each read on the meter and emitting the
 * position reached after each buffer is written; read and write failures are told apart as in
 * StorageDownloadSource.writeResponseToFile.
 */
private suspend fun ThroughputMeter.readSegments(
    collector: FlowCollector<Long>,
    body: ResponseBody,
    position: Long,
    file: RandomAccessFile,
) {
    // offset is an absolute file position, so writing begins at the resume point.
    var offset = position
    onStart()
    try {
        file.channel.use { channel ->
            body.use {
                val source = it.source()
                val buffer = ByteBuffer.allocate(512_000)
                while (true) {
                    sampleStart = System.nanoTime()
                    val read = try {
                        source.read(buffer)
                    } catch (e: IOException) {
                        throw ReadFailedException(e)
                    }
                    // A return value of -1 ends the body. Leaving the loop lets both use blocks
                    // close the body and the channel.
                    if (read == -1) break
                    onBytesRead(read)
                    // flip exposes exactly the bytes just read. write may take fewer bytes than
                    // remain, so the inner loop repeats and advances offset by each count.
                    buffer.flip()
                    while (buffer.hasRemaining()) {
                        try {
                            offset += channel.write(buffer, offset)
                        } catch (e: Throwable) {
                            throw WriteFailedException(e)
                        }
                    }
                    buffer.clear()
                    // The emitted value is the absolute offset after this buffer has been fully
                    // written.
                    collector.emit(offset)
                }
            }
        }
    } finally {
        // onEnd runs whether the copy completes or throws.
        onEnd()
    }
}
