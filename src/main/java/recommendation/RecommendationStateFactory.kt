package recommendation

import app.config4.AppComponent
import app.feature.factory.FeatureFactory as SettingsProvider
import app.install.allowance.InstallAllowanceFactory
import app.install.config.InstallConfig as BlurBindings
import app.storeapp.StoreAppFeature
import ru.vk.store.feature.storeapp.install.availability.impl.domain.GetInstallAvailabilityUseCaseImpl as InstallAvailabilityUseCaseImpl

class RecommendationStateFactory internal constructor(
    private val resources: BlurBindings,
    private val storeAppFeature: StoreAppFeature,
    installAllowanceFactory: InstallAllowanceFactory,
    private val settingsProvider: SettingsProvider,
) : AppComponent {

    /**
     * The allowance scope and install state are created once per factory, so every use case from
     * createViewModel shares them.
     */
    private val scope = installAllowanceFactory.createInstallAllowanceTypesProvider()
    private val installState = storeAppFeature.installState()

    /**
     * Each call builds a new use case with a fresh storeInfoProvider.
     */
    fun createViewModel(): InstallAvailabilityUseCaseImpl {
        val storeInfoProvider = settingsProvider.storeInfoProvider()

        return InstallAvailabilityUseCaseImpl(
            installConfig = resources,
            storeAppRepository = installState,
            installAllowanceTypesProvider = scope,
            ruStoreInfoProvider = storeInfoProvider,
        )
    }
}
