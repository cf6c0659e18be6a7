/*
 * Wraps a DataStore of an optional permission-states snapshot; it declares no members itself.
 */
package permissions

import androidx.datastore.core.DataStore
import java.util.Optional
import ru.vk.store.feature.permission.impl.data.PermissionsStatesSnapshotDto

internal class PermissionsStatesSnapshotStore(
    private val dataStore: DataStore<Optional<PermissionsStatesSnapshotDto>>,
)
