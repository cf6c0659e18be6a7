package app.readytoinstall

import app.install.error.InstallStateProvider

/**
 * Use case for filtering install statuses of apps that are ready to install
 * @param installStateRepository Provides installation statuses
 */
class GetReadyToInstallAppsFlowUseCase(
    val installStateRepository: InstallStateProvider
)
