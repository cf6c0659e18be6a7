/*
 * Narrows a flow of statused apps to their store app parts. Each item collected from the source is
 * forwarded as its storeApp, in order, with nothing dropped.
 */
package app.details2

import app.download3.StatusedApp
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.vk.store.feature.storeapp.api.domain.StoreApp

class StoreAppFlow(
    private val source: Flow<StatusedApp>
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
