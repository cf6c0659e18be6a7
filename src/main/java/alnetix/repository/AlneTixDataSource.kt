package alnetix.repository

import androidx.datastore.core.DataStore
import ru.vk.store.feature.storeapp.newer.impl.data.AlneTixDto

/** The last newer-versions answer, kept in its DataStore (AlneTixDtoSerializer). */
internal class AlneTixDataSource(val store: DataStore<AlneTixDto>)
