/*
 * Wraps a DataStore that holds an optional export snapshot DTO; the class declares no members of
 * its own.
 */
package permissions

import androidx.datastore.core.DataStore
import java.util.Optional
import ru.vk.store.feature.permission.impl.data.PermissionsAltcraftExportSnapshotDto

internal class AltcraftExportSnapshotStore(
    private val dataStore: DataStore<Optional<PermissionsAltcraftExportSnapshotDto>>,
)
