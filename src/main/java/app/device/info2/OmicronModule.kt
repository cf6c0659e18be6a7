package app.device.info2

import benchmark.BenchmarkManager
import errors.ErrorReporter
import omicronstate.InitOmicronResults
import ui.theme2.ThemeKt
import app.util.ComposeLayouts

/**
 * Shared dependencies for the start coroutine and sync collector; scope carries the start result.
 */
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
    val scope = ComposeLayouts.newStateHolder<InitOmicronResults?>()

    /**
     * ioScope is the same object as scope, not a second holder, so completing one completes the
     * other.
     */
    val ioScope = scope
}
