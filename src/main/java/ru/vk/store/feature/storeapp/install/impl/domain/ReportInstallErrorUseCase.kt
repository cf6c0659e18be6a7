/*
 * Turns an install error reported with no installer session into a ProcessInstallError request on
 * the queue. The request is always tagged with the compatible installer type.
 */
package ru.vk.store.feature.storeapp.install.impl.domain

import app.install.data.InstallRequestQueue
import ru.vk.store.lib.installer.model.InstallErrorType
import ru.vk.store.lib.installer.model.InstallerType

internal class ReportInstallErrorUseCase(
    private val installRequestRepository: InstallRequestQueue
) {

    /**
     * A null localizedMessage is sent as an empty string, and sessionId is always null.
     */
    fun reportInstallError(packageName: String, localizedMessage: String?, installErrorType: InstallErrorType) {
        installRequestRepository.enqueue(
            InstallRequest.ProcessInstallError(
                packageName = packageName,
                sessionId = null,
                errorMessage = localizedMessage.orEmpty(),
                installErrorType = installErrorType,
                installerType = InstallerType.COMPATIBLE
            )
        )
    }
}
