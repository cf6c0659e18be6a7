/*
 * Supplies the onboarding repository, backed by a preferences DataStore kept in a file named
 * onboarding.
 */
package app.onboarding

import android.app.Application
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStoreFile
import app.contract.ComponentContract
import onboardingdata.OnboardingRepositoryImpl
import app.util.SerializationUtils
import onboardingdomain.OnboardingRepository

class OnboardingFeatureImpl(
    val application: Application
): ComponentContract {

    @JvmField
    val storage: Lazy<DataStore<Preferences>> = SerializationUtils.createLazy {
        PreferenceDataStoreFactory.create { application.preferencesDataStoreFile("onboarding") }
    }
    /**
     * Reading storage.value inside this block means the DataStore is created together with the
     * repository, not when this object is constructed.
     */
    val repository: Lazy<OnboardingRepository> = SerializationUtils.createLazy {
        OnboardingRepositoryImpl(storage.value)
    }


    /**
     * The first read builds the repository.
     */
    override val delegate: OnboardingRepository
        get() = repository.value
}
