/*
 * Holds the DataStore of an optional update task together with an UpdateTypeHolder, and declares
 * no methods of its own.
 */
package app.rustore.update

import androidx.datastore.core.DataStore
import java.util.Optional
import ru.vk.store.feature.rustore.update.impl.data.RuStoreUpdateTaskDto
import ru.vk.store.feature.rustore.update.impl.data.UpdateTypeHolder

class RuStoreTaskDataSource(
    val taskDataStore: DataStore<Optional<RuStoreUpdateTaskDto>>,
    val mapper: UpdateTypeHolder,
) {
}
