/*
 * Implements LastViewedVersionRepository over a DataStore of RuStoreLastViewedVersionDto. The
 * class body is empty, so its behavior comes from the interface's default members.
 */
package app.rustore.update

import androidx.datastore.core.DataStore
import ru.vk.store.feature.rustore.update.impl.data.RuStoreLastViewedVersionDto
import update.LastViewedVersionRepository

class RuStoreLastViewedVersionRepository(
    val ruStoreStatusDataStore: DataStore<RuStoreLastViewedVersionDto>,
) : LastViewedVersionRepository
