/*
 * Reads the stored network constraint from the DataStore and maps it to a NetworkPolicy that
 * either allows any network or restricts to one network type.
 */
package store.network.constraints

import androidx.datastore.core.DataStore
import app.network.constraints.NetworkPolicy
import app.network.constraints.SuspendOperation
import kotlinx.coroutines.flow.first
import ru.vk.store.lib.network.info.model.NetworkType
import ru.vk.store.lib.network.settings.data.NetworkConstraintDto
import ru.vk.store.lib.network.settings.data.NetworkSettingsMarker

internal class NetworkConstraintsRepositoryImpl(
    private val dataStore: DataStore<NetworkConstraintDto>,
    private val settingsSource: NetworkSettingsMarker
) : SuspendOperation {
    override suspend fun perform(): NetworkPolicy {
        // first() suspends until the DataStore emits its current value and then stops collecting;
        // a Restricted entry with an unrecognized type string, such as "BLUETOOTH", falls back to
        // AllowAll instead of failing.
        val constraint = dataStore.data.first().let {
            when (it) {
                is NetworkConstraintDto.AllowAll -> NetworkPolicy.AllowAll
                is NetworkConstraintDto.Restricted -> when(it.restrictedType) {
                    "ETHERNET" -> NetworkPolicy.Restricted(NetworkType.ETHERNET)
                    "CELLULAR" -> NetworkPolicy.Restricted(NetworkType.CELLULAR)
                    "WIFI" -> NetworkPolicy.Restricted(NetworkType.WIFI)
                    else -> NetworkPolicy.AllowAll
                }
            }
        }

        return constraint
    }
}
