package app.details2

import app.download3.StatusedApp
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.vk.store.feature.storeapp.api.domain.StoreApp
import kotlinx.coroutines.flow.Flow as q0_2

/**
 * Keeps only the StoreApp from each StatusedApp, so download-status changes still emit, often
 * repeating an unchanged app.
 */
class StoreAppFlow(
    private val source: q0_2<StatusedApp>
) : Flow<StoreApp> {

    override suspend fun collect(collector: FlowCollector<StoreApp>) {
        source.collect(StoreAppCollector(collector))
    }

    private class StoreAppCollector(
        private val downstream: FlowCollector<StoreApp>
    ) : FlowCollector<StatusedApp> {
        override suspend fun emit(value: StatusedApp) {
            downstream.emit(value.storeApp)
        }
    }
}
