package app.datastore.edit

import androidx.datastore.core.DataStore
import kotlinx.coroutines.flow.Flow

class DelegatingDataStore(private val delegate: DataStore<Preferences>) : DataStore<Preferences> {

    override val data: Flow<Preferences>
        get() = delegate.data

    override suspend fun updateData(transform: suspend (Preferences) -> Preferences): Preferences {
        // transform must return a MutablePreferences, or the cast throws ClassCastException. The
        // result is marked frozen before the delegate stores it.
        return delegate.updateData { val f = transform.invoke(it); (f as MutablePreferences).frozen.flag.set(true); f }
    }
}
