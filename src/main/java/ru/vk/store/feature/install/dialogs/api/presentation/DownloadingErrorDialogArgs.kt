/*
 * Serializable arguments for a download-error dialog: package and app name, DownloadErrorType,
 * first-install flag and transaction id.
 */
package ru.vk.store.feature.install.dialogs.api.presentation

import kotlinx.serialization.Serializable
import ru.vk.store.feature.storeapp.install.api.domain.DownloadErrorType

@Serializable
public data class DownloadingErrorDialogArgs(
    val packageName: String,
    val appName: String,
    val errorType: DownloadErrorType,
    val firstInstall: Boolean,
    val transactionId: String,
)
