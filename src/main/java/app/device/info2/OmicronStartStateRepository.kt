/*
 * Keeps the last successful sync time in a preferences DataStore under one key. snapshot() reads
 * the value once from the current data, and lastSyncAt gives a read/write preference on the same
 * key name.
 */
package app.device.info2

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.longPreferencesKey
import kotlinx.coroutines.flow.first
import omicronstate.LastSyncAtSnapshot
import app.storage.longPreference

class OmicronStartStateRepository(
    private val dataStore: DataStore<Preferences>,
) {

    suspend fun snapshot(): LastSyncAtSnapshot {
        // first() takes only the current preferences and returns; if the key was never written,
        // lastSyncAt is null.
        return LastSyncAtSnapshot(
            lastSyncAt = dataStore.data.first()[lastSyncAtKey],
        )
    }

    val lastSyncAt = dataStore.longPreference(lastSyncAtKey.name)

    companion object {
        val lastSyncAtKey = longPreferencesKey("omicron_last_successful_sync_at")
    }
}
