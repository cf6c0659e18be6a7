package app.di3

import app.logging.LogFileSender
import app.tracing.ErrorReporter
import java.util.concurrent.CancellationException
import kotlin.time.Clock
import kotlin.time.ExperimentalTime

class InitOnIoThreads4Coroutine(private val appInitializers: AppInitializers) {
  @OptIn(ExperimentalTime::class)
  suspend operator fun invoke() {
    val logFileSender = appInitializers.startupTimer.logFileSender
    // Deletes log files older than the retention period.
    try {
      // Entries stamped before now minus LOG_TTL_MS are removed.
      val threshold = Clock.System.now().toEpochMilliseconds() - LogFileSender.LOG_TTL_MS
      logFileSender.logFileRepository.deleteOlderThan(threshold)
    } catch (e: CancellationException) {
      throw e
    } catch (e: Throwable) {
      ErrorReporter.report(e)
    }
  }
}
