/*
 * Binds one typed preference key to its DataStore so callers can write or remove that key's value;
 * each change runs as its own suspending edit.
 */
package app.storage

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.longPreferencesKey

/**
 * One key of a preferences DataStore: writes and removes its value.
 */
class DataStorePreference<T>(
    val dataStore: DataStore<Preferences>,
    val key: Preferences.Key<T>,
) {
    suspend fun set(value: T) {
        dataStore.edit { it[key] = value }
    }

    suspend fun clear() {
        dataStore.edit { it.remove(key) }
    }
}

/**
 * Builds a Long preference over this store under the given key name.
 */
fun DataStore<Preferences>.longPreference(key: String): DataStorePreference<Long> =
    DataStorePreference(this, longPreferencesKey(key))
