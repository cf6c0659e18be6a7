package app.datastore.edit

import androidx.datastore.core.DataMigration
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.core.Storage
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.core.okio.OkioStorage
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.PreferencesSerializer
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import okio.FileSystem
import okio.Path.Companion.toOkioPath

object PreferenceDataStoreFactory {
    /**
     * Creates a [DataStore] that acts on the Preferences type.
     */
    fun create(
        migrations: List<DataMigration<Preferences>>,
        storage: Storage<Preferences>,
        corruptionHandler: ReplaceFileCorruptionHandler<Preferences>,
        scope: CoroutineScope
    ): DelegatingDataStore {
        // Migrations run as a single init task before the first read or write. An empty list runs
        // none.
        // Wrapped below so that every update result is frozen.
        val delegateDataStore = DataStoreFactory.create(
            storage = storage,
            migrations = migrations,
            corruptionHandler = corruptionHandler,
            scope = scope
        )
        return DelegatingDataStore(delegateDataStore)
    }

    /**
     * Creates a [DataStore] that acts on the Preferences type.
     */
    fun createInScope(
        storage: Storage<Preferences>,
        corruptionHandler: ReplaceFileCorruptionHandler<Preferences>
    ): DelegatingDataStore {
        // Each call makes its own IO scope, which nothing here cancels. SupervisorJob keeps one
        // failed child from cancelling the rest.
        val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
        return create(emptyList(), storage, corruptionHandler, scope)
    }

    /**
     * Creates a [DataStore] that acts on the Preferences type.
     */
    fun createDefault(
        corruptionHandler: ReplaceFileCorruptionHandler<Preferences>,
        produceFile: () -> File
    ): DelegatingDataStore {
        val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
        // produceFile is called only when the storage needs the path. absoluteFile turns a
        // relative path into an absolute one first.
        val storage = OkioStorage(FileSystem.SYSTEM, PreferencesSerializer) { produceFile().absoluteFile.toOkioPath() }
        return DelegatingDataStore(create(emptyList(), storage, corruptionHandler, scope))
    }
}
