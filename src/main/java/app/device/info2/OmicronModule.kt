/*
 * Holds the dependencies that OmicronStartCoroutine and OmicronSyncCollector read, along with the
 * deferred that carries the start result to anyone awaiting it.
 */
package app.device.info2

import benchmark.BenchmarkManager
import errors.ErrorReporter
import app.config2.SnapshotOutcome
import ui.theme2.ThemeKt
import kotlinx.coroutines.CompletableDeferred

class OmicronModule(
    val omicronHandler: OmicronHandler,
    val userIdProvider: OmicronUserIdProvider,
    val benchmarkManager: BenchmarkManager,
    val theme: ThemeKt,
    val options: OmicronOptions,
    val omicronFingerprintFactory: DeviceInfoHolder,
    val nonFatalErrorSender: ErrorReporter,
    val omicronLogger: OmicronLogger,
    val omicronConfigProvider: OmicronConfigProvider,
    val startStateRepository: OmicronStartStateRepository,
    val configEvents: ConfigEvents
    ) {
    /** Завершается результатом старта Omicron. */
    val scope = CompletableDeferred<SnapshotOutcome>()

    /**
     * ioScope points to the same CompletableDeferred object as scope, so completing either one
     * completes both.
     */
    val ioScope = scope
}
