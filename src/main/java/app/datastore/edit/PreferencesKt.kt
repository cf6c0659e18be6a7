/*
 * Builds DataStore preference sets with the library's own types: one function copies the library's
 * empty set into a mutable one and puts each given pair into it; the other returns that empty set.
 */
@file:JvmName("PreferencesKt")

package app.datastore.edit

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

public fun mutablePreferencesOf(vararg pairs: Preferences.Pair<*>): MutablePreferences {
    val mutablePreferences = androidx.datastore.preferences.core.emptyPreferences().toMutablePreferences()
    mutablePreferences.run {
        putAll(*pairs)
    }
    return mutablePreferences
}

/** Returns an empty, frozen [Preferences]. */
public fun emptyPreferences(): Preferences = androidx.datastore.preferences.core.emptyPreferences()
