/*
 * Serializable navigation arguments for the install error dialog: app identity, error type,
 * first-install flag, transaction id and installer type.
 */
package ru.vk.store.feature.install.dialogs.api.presentation

import kotlinx.serialization.Serializable

import ru.vk.store.lib.installer.model.InstallErrorType

@Serializable
data class InstallingErrorDialogNavArgs(
    val packageName: String,
    val appName: String,
    val errorType: InstallErrorType,
    val firstInstall: Boolean,
    val transactionId: String,
    val installerType: String,
)
