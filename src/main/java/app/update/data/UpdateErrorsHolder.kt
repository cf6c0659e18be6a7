/*
 * Wraps the DataStore of UpdateErrorsDto so it travels as one dependency.
 */
package app.update.data

import androidx.datastore.core.DataStore
import ru.vk.store.feature.installedapp.update.impl.data.UpdateErrorsDto

class UpdateErrorsHolder(
    val dataStore: DataStore<UpdateErrorsDto>
)
