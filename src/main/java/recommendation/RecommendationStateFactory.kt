/*
 * Assembles a GetInstallAvailabilityUseCaseImpl from the install config, the store app feature's
 * install state, an install allowance types provider and a store info provider.
 */
package recommendation

import app.config4.AppComponent
import app.feature.factory.FeatureFactory
import app.install.allowance.InstallAllowanceFactory
import app.install.config.InstallConfig
import app.storeapp.StoreAppFeature
import ru.vk.store.feature.storeapp.install.availability.impl.domain.GetInstallAvailabilityUseCaseImpl

class RecommendationStateFactory internal constructor(
    private val resources: InstallConfig,
    private val storeAppFeature: StoreAppFeature,
    installAllowanceFactory: InstallAllowanceFactory,
    private val settingsProvider: FeatureFactory,
) : AppComponent {

    /**
     * The allowance provider and install state are built once here, and every use case this
     * factory creates receives these same instances.
     */
    private val scope = installAllowanceFactory.createInstallAllowanceTypesProvider()
    private val installState = storeAppFeature.installState()

    fun createViewModel(): GetInstallAvailabilityUseCaseImpl {
        // The store info provider is requested anew on each createViewModel call.
        val storeInfoProvider = settingsProvider.storeInfoProvider()

        return GetInstallAvailabilityUseCaseImpl(
            installConfig = resources,
            storeAppRepository = installState,
            installAllowanceTypesProvider = scope,
            ruStoreInfoProvider = storeInfoProvider,
        )
    }
}
