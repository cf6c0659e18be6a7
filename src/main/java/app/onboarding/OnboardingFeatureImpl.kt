package app.onboarding

import android.app.Application
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStoreFile
import app.contract.OnboardingTvFeature
import onboardingdata.OnboardingRepositoryImpl
import app.util.SerializationUtils
import onboardingdomain.OnboardingRepository

class OnboardingFeatureImpl(
    val application: Application
): OnboardingTvFeature {

    /**
     * Neither value is built until first read, and both receive this feature instance.
     */
    @JvmField
    val storage: Lazy<DataStore<Preferences>> = SerializationUtils.createLazy {
        PreferenceDataStoreFactory.create { application.preferencesDataStoreFile("onboarding") }
    }
    val repository: Lazy<OnboardingRepository> = SerializationUtils.createLazy {
        OnboardingRepositoryImpl(storage.value)
    }


    /**
     * The first call builds the repository.
     */
    override fun getDelegate(): OnboardingRepository {
        return repository.value
    }
}
