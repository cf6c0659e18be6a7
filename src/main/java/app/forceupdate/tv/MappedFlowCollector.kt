/*
 * Forwards every update status it receives downstream, paired with one update info fixed at
 * construction.
 */
package app.forceupdate.tv

import kotlinx.coroutines.flow.FlowCollector
import rustore.status.model.RuStoreUpdateStatus
import update.RuStoreUpdateInfo

internal class MappedFlowCollector<T>(
    private val downstream: FlowCollector<Pair<RuStoreUpdateInfo, RuStoreUpdateStatus>>,
    private val mapper: RuStoreUpdateInfo,
) : FlowCollector<RuStoreUpdateStatus> {

    override suspend fun emit(value: RuStoreUpdateStatus) {
        // The same info object travels with every status.
        downstream.emit(mapper to value)
    }
}
