/*
 * Holds three lazily created session objects, and nothing is built until one is first read. The
 * interceptor reuses the single SessionRepository held by sessionLazy, so the two share its state.
 */
package app.dialog.wiring

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import session.SessionRepository

/**
 * Провайдер сессии приложения.
 */
class SessionProvider(
    private val dataStore: DataStore<Preferences>
) {
    @JvmField val sessionLazy = lazy {
        SessionRepository(dataStore)
    }
    @JvmField val userLazy = lazy {
        ServiceInstanceFactory(this@SessionProvider).invoke() as SessionManager
    }
    @JvmField val tokenLazy = lazy {
        SessionInterceptor(sessionLazy.value)
    }
}
