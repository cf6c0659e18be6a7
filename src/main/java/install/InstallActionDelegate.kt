/*
 * Starts app installs only after checking install availability for every requested package.
 * installAll asks the availability use case about each package and refuses the whole batch if any
 * answer is Blocked or UnknownSourcesRequired. Otherwise it hands each request, together with the
 * installed-app record for its package, to the install use case. install runs a single request
 * through installAll and opens the unknown-sources screen when it gets a refusal.
 */
package install

import app.install.error.InstallAppUseCase
import app.install.paths.InstalledAppsSource
import app.install5.InstallRequest
import app.install5.InstallRequestHandler
import app.install5.InstallState
import app.navigation.NavigationController
import install.availability.GetInstallAvailabilityUseCase
import install.availability.InstallAvailability
import ru.vk.store.feature.storeapp.install.availability.api.presentation.UnknownSourcesDestination

internal class InstallActionDelegate(
    private val getInstallAvailabilityUseCase: GetInstallAvailabilityUseCase,
    private val installAppUseCase: InstallAppUseCase,
    private val installedAppRepository: InstalledAppsSource,
    private val navigator: NavigationController,
) : InstallRequestHandler {

    override suspend fun install(
        request: InstallRequest,
    ): InstallState {
        // A single request goes through the same checks as a batch. Only a blocked result (or one
        // that needs installs from unknown sources allowed) opens the unknown-sources screen.
        val installState = installAll(listOf(request))
        if (
            installState == InstallState.InstallRequestsNotAllowed
        ) {
            navigator.navigate(UnknownSourcesDestination)
        }
        return installState
    }

    override suspend fun installAll(
        list: List<InstallRequest>,
    ): InstallState {
        // Every check finishes before any install begins, so a single blocked package stops the
        // whole batch from starting.
        val isInstallAvailableResults = list.map {
            getInstallAvailabilityUseCase(it.storeApp.packageName)
        }

        val anyApkSourceBlocked = isInstallAvailableResults.any {
            it == InstallAvailability.Blocked || it == InstallAvailability.UnknownSourcesRequired
        }

        if (anyApkSourceBlocked) {
            return InstallState.InstallRequestsNotAllowed
        }

        // Installs are started in list order. An empty list passes the check and still returns
        // Started.
        list.forEach {
            // Each call pairs the request with the repository's record for the same package name,
            // looked up at the moment of the call.
            installAppUseCase(
                it.storeApp,
                installedAppRepository.getInstalledApp(it.storeApp.packageName),
                it.screenPoint,
                it.extraAnalyticsParams,
                it.priority,
            )
        }
        return InstallState.Started
    }
}
