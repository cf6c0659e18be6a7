package app.datastore.edit

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow

class DelegatingDataStore(private val delegate: DataStore<Preferences>) : DataStore<Preferences> {

    override val data: Flow<Preferences>
        get() = delegate.data

    override suspend fun updateData(transform: suspend (Preferences) -> Preferences): Preferences {
        // transform must return a MutablePreferences, or the cast throws ClassCastException. The
        // delegate stores a frozen copy of the result (the library keeps freeze() internal).
        return delegate.updateData { val f = transform.invoke(it); (f as MutablePreferences).toPreferences() }
    }
}
