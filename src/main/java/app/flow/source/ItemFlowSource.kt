package app.flow.source

import itemstatus.UpdateStatus
import kotlinx.coroutines.flow.Flow

/**
 * Both the id and each emitted status may be null.
 */
@hu.d_2
interface ItemFlowSource {
    // Поток состояния для элемента с указанным id
    fun observeById(id: Long?): Flow<UpdateStatus?>
}
