package app.dialog.wiring

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences

/**
 * Провайдер сессии приложения.
 */
class SessionProvider(
    private val dataStore: DataStore<Preferences>
) {
    /**
     * Each value is created on first access and then reused, so nothing here runs at construction.
     */
    val sessionLazy = lazy {
        SessionSync(dataStore).sessionFlow()
    }
    val userLazy = lazy {
        UserResolver(
            this@SessionProvider,
            dataStore
        ).userList()
    }
    val tokenLazy = lazy {
        AuthFlowAdapter(dataStore).accessToken()
    }
}
