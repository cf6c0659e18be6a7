package app.rustore.update3

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import feature.recommendation.NotInstalledAppsCollector
import feature.recommendation.NotInstalledAppsFilter
import ru.vk.store.feature.rustore.update.impl.domain.UpdateInstallChecker

// kind selects which filtering collector wraps the downstream collector
internal class SwitchableFlow(
    private val upstream: Flow<Any?>,
    private val arg: Any?,
    private val kind: Int
) : Flow<Any?> {

    /**
     * Kind 0 needs arg to be an UpdateInstallChecker, and every other kind needs a
     * NotInstalledAppsFilter. A wrong type makes the cast throw at collect time. Each collect
     * wraps the collector in a new filter.
     */
    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (kind) {
            0 -> {
                upstream.collect(InstallStatusFilterCollector(collector, arg as UpdateInstallChecker))
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                upstream.collect(NotInstalledAppsCollector<Any?>(collector, arg as NotInstalledAppsFilter) as FlowCollector<Any?>)
            }
        }
    }
}
