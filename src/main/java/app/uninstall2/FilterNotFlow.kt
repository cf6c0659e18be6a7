package app.uninstall2

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.vk.store.feature.deviceuninstall.api.domain.UninstallStatus

/**
 * Выдаёт из каждой map'ы исходного флоу значение по ключу [key];
 * map'ы без значения по ключу пропускаются.
 *
 * @param source Исходный флоу.
 * @param key ключ в map'е.
 */
class FilterNotFlow(
    private val source: Flow<Map<String, UninstallStatus>>,
    private val key: String,
) : Flow<UninstallStatus> {

    /**
     * Each upstream map gives at most one emission. A missing key and a null value are both
     * skipped.
     */
    override suspend fun collect(collector: FlowCollector<UninstallStatus>) {
        source.collect { map ->
            val status = map[key]
            // emit runs in the collecting coroutine, so a slow collector also slows the source.
            if (status != null) collector.emit(status)
        }
    }
}
