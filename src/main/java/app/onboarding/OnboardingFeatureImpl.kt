package app.onboarding

import android.app.Application
import app.contract.OnboardingTvFeature
import app.install.ObserverFlusher
import app.util.SerializationUtils

class OnboardingFeatureImpl(
    val application: Application
): OnboardingTvFeature {

    /**
     * Neither value is built until first read, and both receive this feature instance.
     */
    val storage: Lazy<OnboardingStorage> = SerializationUtils.createLazy {
        OnboardingStorageLazy(this)
    }
    val repository: Lazy<OnboardingDataRepository> = SerializationUtils.createLazy {
        ObserverFlusher(this)
    }


    /**
     * The first call builds the repository.
     */
    override fun getDelegate(): OnboardingDataRepository {
        return repository.value
    }
}
