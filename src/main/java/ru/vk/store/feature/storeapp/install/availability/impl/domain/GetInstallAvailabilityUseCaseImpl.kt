package ru.vk.store.feature.storeapp.install.availability.impl.domain

import app.install.allowance.InstallAllowanceTypesProvider
import app.install.availability.GetInstallAvailabilityUseCase
import app.install.config.InstallConfig
import app.install.store.InstallStore
import app.rustore.RuStoreInfoProvider
import app.storeapp.AppAvailability
import app.storeapp.AppCost
import app.storeapp.isPaidNotPurchased
import kotlinx.coroutines.CancellationException
import ru.vk.store.feature.storeapp.api.domain.StoreApp

class GetInstallAvailabilityUseCaseImpl(
    installConfig: InstallConfig,
    private val storeAppRepository: InstallStore,
    private val installAllowanceTypesProvider: InstallAllowanceTypesProvider,
    private val ruStoreInfoProvider: RuStoreInfoProvider
) : GetInstallAvailabilityUseCase {

    override suspend fun invoke(packageName: String): GetInstallAvailabilityUseCase.Result {
        val app: StoreApp = try {
            storeAppRepository.getInstallState(packageName)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            null
        } ?: return GetInstallAvailabilityUseCase.Result.Unavailable

        val confirmationInstallTypes = installAllowanceTypesProvider.get()
        // The checks run in order: missing allowance types come first, then a blocked package,
        // then cost and availability.
        if (confirmationInstallTypes.isEmpty()) return GetInstallAvailabilityUseCase.Result.NoAllowanceTypes

        if (ruStoreInfoProvider.isRuStorePackage(packageName)) return GetInstallAvailabilityUseCase.Result.Blocked

        // Paid is tested before the not-purchased case; an app matching no branch is Blocked.
        return when {
            app.cost is AppCost.Paid -> GetInstallAvailabilityUseCase.Result.Paid
            app.isPaidNotPurchased() -> GetInstallAvailabilityUseCase.Result.NotPurchased
            app.version is AppAvailability.Preorder -> GetInstallAvailabilityUseCase.Result.Preorder
            else -> GetInstallAvailabilityUseCase.Result.Blocked
        }
    }
}
