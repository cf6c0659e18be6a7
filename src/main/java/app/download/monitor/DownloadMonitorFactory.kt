package app.download.monitor

import app.util.FileHashesKt
import app.util.ParcelHelper
import ru.vk.store.lib.network.monitor.download.domain.NetworkMonitorDownloadRemoteConfig
import traffic.measure.ThroughputMeter
import traffic.measure.TrafficCounter

/**
 * Creates a [ThroughputMeter] from [primaryStore], [secondaryStore], the chunk size
 * taken from [remoteConfig] and a [sink] shared by every meter this factory creates.
 */
internal class DownloadMonitorFactory(
    private val primaryStore: ParcelHelper,
    private val secondaryStore: FileHashesKt?,
    private val remoteConfig: NetworkMonitorDownloadRemoteConfig
) {
    /**
     * One counter per factory instance. Every meter this factory creates gets the same counter, so
     * their traffic lands in one total, while meters from another factory instance count
     * separately.
     */
    private val sink = TrafficCounter()

    // Chunk size is requested from the remote config on every call.
    suspend fun create(): ThroughputMeter {
        // Suspends until the config answers. If this call throws, no meter is built and the
        // exception reaches the caller.
        val size = remoteConfig.getMonitorChunkSize()
        return ThroughputMeter(
            datasetFactory = primaryStore,
            timeMeasureProvider = secondaryStore,
            thresholdBytes = size,
            traffic = sink
        )
    }
}
