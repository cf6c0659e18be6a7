package app.di3

import app.logging.LogFileSender
import java.util.concurrent.CancellationException
import kotlin.time.Clock
import kotlin.time.ExperimentalTime

internal class InitOnIoThreads4Coroutine(private val appInitializers: AppInitializers) {
  @OptIn(ExperimentalTime::class)
  suspend operator fun invoke() {
    val logFileSender = appInitializers.startupTimer
    // Deletes log files older than the retention period.
    try {
      // Entries stamped before now minus LOG_MAX_AGE_MILLIS are removed.
      val threshold = Clock.System.now().toEpochMilliseconds() - LogFileSender.LOG_MAX_AGE_MILLIS
      logFileSender.encryptedLogFileRepository.deleteOldLogs(threshold)
    } catch (e: CancellationException) {
      throw e
    } catch (e: Throwable) {
      logFileSender.nonFatalErrorSender.report(e)
    }
  }
}
