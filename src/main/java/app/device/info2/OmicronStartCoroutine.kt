/*
 * Runs remote-config startup once. It calls the benchmark manager, initialises remote config
 * through FlipperRepository, and stores the sync time unless the snapshot came from defaults. It
 * then completes OmicronModule.scope and sends the outcome fields as benchmark params.
 */
package app.device.info2

import benchmark.PerformanceConfig
import app.update.FlipperRepository
import ru.vk.store.lib.featuretoggle.omicron.model.SnapshotSource
import kotlin.time.Clock
import kotlin.time.ExperimentalTime

/**
 * Стартует Omicron и публикует результат инициализации.
 */
internal class OmicronStartCoroutine(
        private val components: OmicronModule,
) {
    /**
     * 1. Ставит бенчмарк на время старта.
     * 2. Стартует Omicron.
     * 3. Записывает результат в [OmicronModule.scope].
     */
    @OptIn(ExperimentalTime::class)
    suspend fun start() {
        val bm = components.benchmarkManager

        PerformanceConfig.PerformanceConfigFactory.createDefault("[OmicronStart] Готовность конфига")
        val BENCH_DESCRIPTOR = "OmicronStart"

        bm.finishBenchmark("omicron_start", BENCH_DESCRIPTOR)

        val results = FlipperRepository.initRemoteConfig(
            components.omicronConfigProvider,
            components.nonFatalErrorSender,
        )
        // Only non-default snapshots update lastSyncAt, so a start that falls back to DEFAULTS
        // keeps the previously stored time.
        if (results.source != SnapshotSource.DEFAULTS) {
            components.startStateRepository.lastSyncAt.set(Clock.System.now().toEpochMilliseconds())
        }

        // Completed before the benchmark params are sent, so waiters resume first. A
        // CompletableDeferred completes only once, so a second start() leaves the first result in
        // place.
        components.scope.complete(results)

        // Example: a first start that waited for the network and got defaults sends
        // is_first_start=true, waited_for_network=true and result=defaults.
        bm.startBenchmark("omicron_start", BENCH_DESCRIPTOR, mapOf(
                Pair("is_first_start", results.isFirstStart.toString()),
                Pair("waited_for_network", results.waitedForNetwork.toString()),
                Pair("result", results.source.name.lowercase())
        ))
        bm.cancelBenchmark("omicron_start", BENCH_DESCRIPTOR)

    }
}
