/*
 * Forwards compatible installer errors to the install queue as ProcessInstallError tagged
 * COMPATIBLE, keeping the error type and message, so InstallErrorHandler's SAMSUNG and SESSION
 * fallbacks never match them.
 */
package ru.vk.store.feature.rustore.update.impl.domain

import ru.vk.store.lib.installer.model.InstallErrorType
import ru.vk.store.lib.installer.model.InstallerType
import update.InstallErrorListener
import app.rustore.update.InstallRequestQueue

internal class InstallErrorCallback(
    private val updateRequestRepository: InstallRequestQueue,
) : InstallErrorListener {
    override fun onError(
        message: String?,
        installErrorType: InstallErrorType
    ) {
        updateRequestRepository.install(UpdateAction.ProcessInstallError(
            installerType = InstallerType.COMPATIBLE,
            errorType = installErrorType,
            message = message
        ))
    }
}
