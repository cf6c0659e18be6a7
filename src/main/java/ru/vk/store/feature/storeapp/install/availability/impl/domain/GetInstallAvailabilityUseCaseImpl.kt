/*
 * Decides whether an app can be installed and maps the answer to an InstallAvailability. It looks
 * up the app's install state, then consults the allowance types provider and the store-info
 * provider before the app's cost and version. Each check returns on its first match, so earlier
 * checks override later ones.
 */
package ru.vk.store.feature.storeapp.install.availability.impl.domain

import app.install.allowance.InstallAllowanceTypesProvider
import install.availability.GetInstallAvailabilityUseCase
import install.availability.InstallAvailability
import app.install.config.InstallConfig
import app.install.store.InstallStore
import ru.vk.store.feature.rustore.info.api.domain.RuStoreInfoProvider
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

    override suspend fun invoke(packageName: String): InstallAvailability {
        // Cancellation is rethrown so coroutine cancellation propagates; any other failure, or a
        // null result, yields Unavailable.
        val app: StoreApp = try {
            storeAppRepository.getInstallState(packageName)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            null
        } ?: return InstallAvailability.Unavailable

        val confirmationInstallTypes = installAllowanceTypesProvider.get()
        // The checks run in order: missing allowance types come first, then the store's own package
        // (its self-update), then cost and availability.
        if (confirmationInstallTypes.isEmpty()) return InstallAvailability.UnknownSourcesRequired

        // This skips the cost and preorder branches below.
        if (ruStoreInfoProvider.isRuStorePackage(packageName)) return InstallAvailability.Available

        // Paid is tested before the not-purchased case; an app matching no branch is Available.
        return when {
            // For example, a Paid app that is also a Preorder yields Paid, because the first
            // matching branch wins.
            app.cost is AppCost.Paid -> InstallAvailability.Paid
            app.isPaidNotPurchased -> InstallAvailability.NotPurchased
            app.version is AppAvailability.Preorder -> InstallAvailability.Preorder
            else -> InstallAvailability.Available
        }
    }
}
