package app.rustore.update

import androidx.datastore.core.DataStore
import java.util.Optional
import ru.vk.store.feature.rustore.update.impl.data.RuStoreUpdateTaskDto
import ru.vk.store.feature.rustore.update.impl.data.UpdateTypeHolder

/**
 * The store holds an Optional, so an absent task is stored as empty, not null.
 */
class RuStoreUpdateTaskDataSource(
    val ruStoreTaskDataStore: DataStore<Optional<RuStoreUpdateTaskDto>>,
    val ruStoreUpdateTaskMapper: UpdateTypeHolder,
) {
}
