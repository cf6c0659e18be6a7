/*
 * Defines a closed, serializable set of navigation destinations for download and install errors,
 * each wrapping its own arguments object.
 */
package ru.vk.store.feature.install.dialogs.api.presentation

import kotlinx.serialization.Serializable
import app.navigation4.AppNavigator

@Serializable
sealed class InstallingDestination : AppNavigator {

    @Serializable
    data class DownloadErrorDialog(val args: DownloadingErrorDialogArgs) : InstallingDestination()

    @Serializable
    data class InstallErrorDialog(val args: InstallingErrorDialogNavArgs) : InstallingDestination()

    /**
     * Uses the same args type as InstallErrorDialog, so one value can open either presentation.
     */
    @Serializable
    data class InstallingErrorBottomSheet(val args: InstallingErrorDialogNavArgs) : InstallingDestination()
}
