/*
 * Keeps a flag in DataStore preferences that records whether the user has accepted onboarding.
 */
package onboardingdata

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import onboardingdomain.OnboardingRepository
import app.storage.DataStorePreference

/**
 * @property onboardingAcceptedPref хранение флага о том, что пользователь принял onboarding.
 */
class OnboardingRepositoryImpl(
    dataStore: DataStore<Preferences>
) : OnboardingRepository {

    private val onboardingAcceptedPref = DataStorePreference(dataStore, booleanPreferencesKey("onboarding_accepted"))

    override suspend fun onboardingAccepted(): Boolean {
        // Reads only the first snapshot. The key is missing until it is first set, so it maps to
        // null, and the result is false.
        return onboardingAcceptedPref.dataStore.data
            .map { it[onboardingAcceptedPref.key] }
            .first() ?: false
    }

    override suspend fun setOnboardingAccepted() {
        // Only writes true; nothing in this class resets the flag to false.
        onboardingAcceptedPref.set(true)
    }
}
