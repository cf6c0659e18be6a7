/*
 * Reads the access token stored under a string preferences key and wraps it in a Session,
 * returning null when nothing is stored. It also holds a buffered channel of TokenExpired events,
 * which tokenUpdates reads as a flow.
 */
package session

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import app.storage.DataStorePreference
import app.storage.PreferenceFlow
import auth.Session
import auth.TokenExpired
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * Repository for reading the stored RuStore access token.
 */
class SessionRepository(
    private val dataStore: DataStore<Preferences>,
) {

    private val tokenFlow = DataStorePreference(dataStore, stringPreferencesKey("RUSTORE_ACCESS_TOKEN"))
    /**
     * With Channel.BUFFERED, send suspends only once the default-sized buffer is full.
     */
    val tokenChannel = Channel<TokenExpired>(Channel.BUFFERED)

    private val tokenUpdates = tokenChannel.receiveAsFlow()

    /**
     * Returns the current session token, if available.
     */
    suspend fun getAccessToken(): Session? {
        // first() takes only the first emitted value, so each call reads the current state once
        // rather than observing later changes.
        val value = PreferenceFlow(dataStore.data, tokenFlow).first()
        return if (value != null) Session(value) else null
    }
}
