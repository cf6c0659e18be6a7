/*
 * Persists the install notice records as the single notices set of one DataStore value: observe
 * streams every change, get reads the current set once, and set replaces it.
 */
package app.ixvoza.data

import androidx.datastore.core.DataStore
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import ru.vk.store.feature.storeapp.install.notice.impl.data.StoreAppIxvoZaDto
import ru.vk.store.feature.storeapp.install.notice.impl.data.StoreAppInstallNoticesDto

class StoreAppInstallNoticesDataSource(
    private val dataStore: DataStore<StoreAppInstallNoticesDto>,
) {

    fun observe() = dataStore.data.map { it.notices }

    internal suspend fun get() = dataStore.data.first().notices

    suspend fun set(notices: Set<StoreAppIxvoZaDto>) {
        // The lambda ignores the stored value, so anything written between a caller's get and this
        // set is lost unless the caller serializes both.
        dataStore.updateData { StoreAppInstallNoticesDto(notices) }
    }
}
