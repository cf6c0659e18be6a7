/*
 * Stores a SecureSession in DataStore preferences as two separate entries, a string token and a
 * long creation time, and rebuilds the session on read. set writes token then createdAt, and clear
 * removes them in the same order, through two separate calls.
 */
package app.session2

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import app.storage.DataStorePreference
import app.storage.PreferenceFlow
import app.storage.longPreference
import kotlinx.coroutines.flow.first

class SessionRepository(dataStore: DataStore<Preferences>) {

    private val tokenPreference = DataStorePreference(
        dataStore = dataStore,
        key = stringPreferencesKey("RUSTORE_SECURE_SESSION_TOKEN"),
    )
    private val createdAtPreference = dataStore.longPreference(key = "RUSTORE_SECURE_SESSION_CREATED_AT")

    suspend fun clear() {
        tokenPreference.clear()
        createdAtPreference.clear()
    }

    suspend fun get(): SecureSession? {
        // first() reads the value stored at this moment and then stops collecting, so get is a
        // one-shot snapshot rather than a live stream.
        val token = PreferenceFlow(
            preferences = tokenPreference.dataStore.data,
            dataPreference = tokenPreference,
        ).first()
        val createdAt = PreferenceFlow(
            preferences = createdAtPreference.dataStore.data,
            dataPreference = createdAtPreference,
        ).first()

        // If only one entry exists, for example when set stopped after saving the token but before
        // createdAt, the session reads as null.
        return if (token != null && createdAt != null) SecureSession(token, createdAt) else null
    }

    suspend fun set(session: SecureSession) {
        tokenPreference.set(session.token)
        createdAtPreference.set(session.createdAt)
    }
}
