package app.flow.source

import rustore.status.model.RuStoreUpdateStatus
import kotlinx.coroutines.flow.Flow

/**
 * Statuses of the item with the given id.
 */
interface ItemFlowSource {
    // Поток состояния для элемента с указанным id
    fun observeById(id: Long): Flow<RuStoreUpdateStatus>
}
