package app.storage

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.map

/**
 * The value of one preference in each snapshot of the store; null while the key is absent.
 */
class PreferenceFlow<T>(
    private val preferences: Flow<Preferences>,
    private val dataPreference: DataStorePreference<out T>,
) : Flow<T?> {
    override suspend fun collect(collector: FlowCollector<T?>) {
        preferences.map { it[dataPreference.key] }.collect(collector)
    }
}
