/*
 * Wraps FilterNotFlow, so statuses pass through a map-key lookup first and then have Progress
 * dropped; each collect call runs the whole upstream chain again.
 */
package app.uninstall2

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.vk.store.feature.deviceuninstall.api.domain.UninstallStatus

/**
 * Исключает [UninstallStatus.Progress].
 */
class MapValueFlow(private val source: FilterNotFlow) :
    Flow<UninstallStatus> {

    /**
     * Order is preserved, and every status except Progress is emitted as received.
     */
    override suspend fun collect(collector: FlowCollector<UninstallStatus>) {
        source.collect { value ->
            if (value != UninstallStatus.Progress) {
                collector.emit(value)
            }
        }
    }
}
