/*
 * Turns a missing confirmation dialog from the session installer into a queued
 * ProcessInstallError, passing the name on as the message so InstallErrorHandler can fall back to
 * the compatible installer.
 */
package ru.vk.store.feature.rustore.update.impl.domain

import ru.vk.store.lib.installer.model.InstallErrorType
import ru.vk.store.lib.installer.model.InstallerType
import update.NameCallback
import app.rustore.update.InstallRequestQueue

internal class ConfirmationDialogNotFoundCallback(
    private val updateRequestRepository: InstallRequestQueue,
) : NameCallback {
    override fun onName(name: String?) {
        updateRequestRepository.install(UpdateAction.ProcessInstallError(
            installerType = InstallerType.SESSION,
            errorType = InstallErrorType.CONFIRMATION_DIALOG_NOT_FOUND,
            message = name
        ))
    }
}
