package app.onboarding

import android.app.Application
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStoreFile
import app.contract.OnboardingTvFeature
import app.install.ObserverFlusher
import app.util.SerializationUtils
import onboardingdomain.OnboardingRepository

class OnboardingFeatureImpl(
    val application: Application
): OnboardingTvFeature {

    /**
     * Neither value is built until first read, and both receive this feature instance.
     */
    val storage: Lazy<DataStore<Preferences>> = SerializationUtils.createLazy {
        PreferenceDataStoreFactory.create { application.preferencesDataStoreFile("onboarding") }
    }
    val repository: Lazy<OnboardingRepository> = SerializationUtils.createLazy {
        ObserverFlusher(1, this).get() as OnboardingRepository
    }


    /**
     * The first call builds the repository.
     */
    override fun getDelegate(): OnboardingRepository {
        return repository.value
    }
}
