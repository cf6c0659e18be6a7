package app.datastore.edit

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

/**
 * Copies [preferences] into a [MutablePreferences] and applies [block] to the copy.
 */
object PreferencesEditLambda {
    /**
     * Returns the edited copy; nothing is written back to a DataStore here, so the caller must
     * persist the result.
     */
    suspend fun edit(
        preferences: Preferences,
        block: suspend MutablePreferences.() -> Unit
    ) = preferences.toMutablePreferences().apply { block() }
}
