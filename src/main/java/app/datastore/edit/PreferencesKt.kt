package app.datastore.edit

public fun mutablePreferencesOf(vararg pairs: Preferences.Pair<*>): MutablePreferences {
    // Starts unfrozen so putAll can fill it, and the caller gets it back still mutable.
    val mutablePreferences = MutablePreferences(startFrozen = false)
    mutablePreferences.run {
        putAll(*pairs)
    }
    return mutablePreferences
}
