/*
 * Resumes a file download from saved segment progress: unfinished segments become ranges that are
 * fetched in parallel, and state updates are sent to a producer channel. The outer invoke sends
 * IdleState, checks the remaining bytes against a storage size limit, builds one DownloadProcess
 * per unfinished segment and runs the worker inside a coroutineScope. The worker starts a progress
 * reporter that wakes once per second and one writer job per range, bounded by a semaphore. The
 * writers and the reporter are handed the same DownloadProcess objects. If every writer succeeds
 * it sends ReadyState; if any fails it cancels the rest and sends FailedState with segments merged
 * from the ranges' positions.
 */
package app.download

import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withPermit
import app.download2.DownloadException
import app.download2.DownloadState
import app.download2.DownloadTask
import app.download2.FileSegment
import app.download2.FileSegments
import app.segments.mergeSegments
import app.util.awaitAll
import logging.AppLogger
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import traffic.measure.ThroughputMeter
import app.network.stats.ConnectionTimings

class DownloadProgressContinuation(
    private val repository: StorageDownloadSource,
    private val progress: FileSegments,
    private val tracker: ThroughputMeter,
    private val concurrency: Int,
    private val task: DownloadTask.DownloadFile,
    private val listener: ConnectionTimings
) {
    /**
     * Runs the writers and the reporter for a fixed list of ranges and decides which final state
     * to send; the ranges list is shared with both.
     */
    class DownloadWorkerContinuation(
        private val repository: StorageDownloadSource,
        private val progress: FileSegments,
        private val tracker: ThroughputMeter,
        private val concurrency: Int,
        private val downloadTask: DownloadTask.DownloadFile,
        private val listener: ConnectionTimings,
        private val ranges: ArrayList<DownloadProcess>,
        private val emitter: ProducerScope<DownloadState>
    ) {
        suspend fun invoke(scope: CoroutineScope) {
            val ioDispatcher = repository.dispatchers.io()
            // Sums the bytes already covered in each range (position minus start), so the
            // reporter's first delta counts only bytes fetched in this run; for example, ranges at
            // 0..50 and 1000..1200 give 250.
            var totalInitialMissingBytes = 0L
            for (range in this.ranges) {
                totalInitialMissingBytes += range.position - range.start
            }

            // Runs on the io dispatcher until it is cancelled in either branch below.
            val progressReporter = scope.launch(ioDispatcher) {
                ProgressReporterContinuation(
                    totalInitialMissingBytes,
                    tracker,
                    ranges,
                    progress.segments,
                    emitter,
                    downloadTask
                ).invoke(this)
            }

            val activeJobs = ArrayList<Deferred<Any>>()
            // Only concurrency writeResponseToFile calls hold a permit at once, and the remaining
            // jobs suspend until one is released; kotlinx rejects a permit count of zero or less.
            val dispatcher = Semaphore(concurrency)

            for (range in this.ranges) {
                activeJobs.add(
                    scope.async(ioDispatcher) {
                        dispatcher.withPermit {
                            with(repository) { writeResponseToFile(range, downloadTask, tracker, listener) }
                        }
                    }
                )
            }

            var failureException: Throwable? = null
            try {
                activeJobs.awaitAll()
            } catch (e: CancellationException) {
                throw e
            } catch (t: Throwable) {
                failureException = t
            }

            if (failureException != null) {
                for (job in activeJobs) {
                    AppLogger.setTag("NewInstallFlow")
                    val spliced = StringBuilder()
                    spliced.append("Cancelling task: isActive=")
                    spliced.append(job.isActive)
                    // trimMargin strips each line's indentation up to the bar, so the log entry
                    // shows three short lines.
                    spliced.append(",\n                            | isCompleted=")
                    spliced.append(job.isCompleted)
                    spliced.append(",\n                            |  isCancelled=")
                    spliced.append(job.isCancelled)
                    AppLogger.log(spliced.toString().trimMargin())
                    job.cancel()
                }
                progressReporter.cancel()
                // Combines the saved segments with the ranges' current positions, so the
                // FailedState records how far each range got.
                val updatedProgress = mergeSegments(progress.segments, ranges)
                // trySend does not suspend, and its result is not checked.
                emitter.trySend(
                    DownloadState.FailedState(
                        FileSegments(downloadTask.path, updatedProgress),
                        failureException,
                        null
                    )
                )
            } else {
                // Joining waits for the reporter's last accounting and its onEnd, so these finish
                // before ReadyState is sent.
                progressReporter.cancel()
                progressReporter.join()
                emitter.trySend(DownloadState.ReadyState(downloadTask.path))
                AppLogger.setTag("NewInstallFlow")
                val spliced = StringBuilder()
                spliced.append("Download completed for ")
                spliced.append(downloadTask.path)
                AppLogger.log(spliced.toString())
            }
        }

        /**
         * Once per second, sums the range positions, passes the new bytes to the throughput meter
         * and emits an InProgressState with merged segments; downloadedBytes holds the total from
         * the previous tick.
         */
        class ProgressReporterContinuation(
            private var downloadedBytes: Long,
            private val tracker: ThroughputMeter?,
            private val ranges: ArrayList<DownloadProcess>,
            private val segments: List<FileSegment>,
            private val emitter: ProducerScope<DownloadState>,
            private val task: DownloadTask.DownloadFile
        ) {
            suspend fun invoke(scope: CoroutineScope) {
                tracker?.onStart()
                try {
                    if (scope.isActive) {
                        // sampleStart marks the beginning of each one-second interval for the
                        // meter.
                        tracker?.sampleStart = System.nanoTime()
                        while (true) {
                            try {
                                // When the coroutine is cancelled, delay throws, and the catch
                                // block records the partial interval before rethrowing.
                                delay(1000L)
                            } catch (t: Throwable) {
                                // Account the bytes read during the interrupted interval before rethrowing
                                var currentDownloaded = 0L
                                for (range in ranges) {
                                    currentDownloaded += range.position - range.start
                                }
                                tracker?.onBytesRead((currentDownloaded - downloadedBytes).toInt())
                                mergeSegments(segments, ranges)
                                throw t
                            }
                            var currentDownloaded = 0L
                            for (range in ranges) {
                                currentDownloaded += range.position - range.start
                            }
                            // For example, a previous total of 500 and a current total of 1500
                            // give a delta of 1000.
                            val deltaBytes = currentDownloaded - downloadedBytes
                            tracker?.onBytesRead(deltaBytes.toInt())
                            val updated = mergeSegments(segments, ranges)
                            // Ticks with no new bytes send nothing, so the channel only sees
                            // changes.
                            if (deltaBytes != 0L) {
                                emitter.trySend(
                                    DownloadState.InProgressState(
                                        bytesLoaded = currentDownloaded,
                                        totalBytes = task.size,
                                        fileSegments = FileSegments(task.path, updated)
                                    )
                                )
                            }
                            downloadedBytes = currentDownloaded
                            // Stops after the tick's report once the scope is no longer active.
                            if (!scope.isActive) break
                            tracker?.sampleStart = System.nanoTime()
                        }
                    }
                } finally {
                    // Runs on normal exit, cancellation or failure, so the meter is always ended
                    // after onStart.
                    tracker?.onEnd()
                }
            }
        }
    }

    suspend fun invoke(emitter: ProducerScope<DownloadState>) {
        // IdleState is sent before the size check, so the channel gets it even when that check
        // throws.
        emitter.trySend(DownloadState.IdleState)
        var initialMissingBytes = 0L
        for (segment in this.progress.segments) {
            // End positions are inclusive: currentPosition 100 and endPosition 199 count as 100
            // bytes.
            initialMissingBytes += segment.endPosition - segment.currentPosition + 1
        }

        val sizeLimit = this.repository.getSizeLimit()
        // A null limit skips the check; otherwise a limit of 500 with 500 or more bytes remaining
        // throws before any range starts.
        if (sizeLimit != null && sizeLimit <= initialMissingBytes) {
            throw DownloadException("disk is fill")
        }

        val ranges = ArrayList<DownloadProcess>()
        for (segment in this.progress.segments) {
            // A segment whose currentPosition has passed endPosition is finished and gets no
            // range.
            if (segment.currentPosition <= segment.endPosition) {
                ranges.add(
                    DownloadProcess(
                        segment.startPosition,
                        segment.endPosition,
                        segment.currentPosition
                    )
                )
            }
        }

        // coroutineScope returns only after the reporter and all writer jobs launched in it have
        // completed.
        coroutineScope {
            DownloadWorkerContinuation(
                repository,
                progress,
                tracker,
                concurrency,
                task,
                listener,
                ranges,
                emitter
            ).invoke(this)
        }
    }
}
