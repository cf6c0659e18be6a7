/*
 * Runs one update attempt for a store app. It checks whether the app can be installed, then either
 * starts a manual in-app update or opens the unknown-sources destination.
 */
package app.forceupdate.tv

import install.availability.InstallAvailability
import java.util.concurrent.CancellationException
import ru.vk.store.feature.rustore.update.api.domain.UpdateType
import ru.vk.store.feature.storeapp.api.domain.StoreApp
import ru.vk.store.feature.storeapp.install.availability.api.presentation.UnknownSourcesDestination

internal class UpdateRuStoreCoroutine(
    private val viewModel: UpdateRuStoreViewModel,
    private val storeApp: StoreApp,
) {

    suspend operator fun invoke() {
        // The trailing let makes this when an expression; the InstallAvailability cases not
        // named here do nothing too.
        when (viewModel.getInstallAvailabilityUseCase(storeApp.packageName)) {
            is InstallAvailability.Available -> {
                try {
                    // getOrThrow turns a failed load result into an exception that is caught
                    // below, so no update starts.
                    val versionInfo = viewModel.ruStoreVersionInfoRepository.loadUpdateInfo().getOrThrow()
                    viewModel.updateRuStoreUseCase.onUpdate(
                        versionInfo,
                        UpdateType.IN_APP_MANUAL,
                    )
                } catch (e: CancellationException) {
                    // Cancellation is rethrown first so that the catch-all below does not swallow
                    // it, and the coroutine still stops when its scope is cancelled.
                    throw e
                } catch (e: Throwable) {
                    // A failed update request is ignored.
                }
            }

            is InstallAvailability.UnknownSourcesRequired -> {
                // Installing requires unknown sources, so the user is sent to that destination
                // instead of updating.
                viewModel.router.navigator.navigate(UnknownSourcesDestination)
            }

            is InstallAvailability.Incompatible -> Unit
            is InstallAvailability.Unavailable -> Unit
            is InstallAvailability.Blocked -> Unit
            is InstallAvailability.NotEnoughSpace -> Unit
            else -> Unit
        }.let { }
    }
}
