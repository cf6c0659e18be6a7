/*
 * Outcomes of installs and downloads that can lead to a dialog or notification. One case reports a
 * success and three report failures.
 */
package install.dialog

import ru.vk.store.feature.install.dialogs.api.domain.InstallSuccessAction
import ru.vk.store.feature.storeapp.api.domain.StoreApp
import ru.vk.store.feature.storeapp.install.api.domain.DownloadErrorType
import ru.vk.store.lib.installer.model.InstallErrorType

sealed interface InstallEvent {
    /**
     * Unlike the failure cases, a success carries the whole StoreApp and a follow-up action
     * instead of a bare package name.
     */
    data class InstallSuccess(
        val storeApp: StoreApp,
        val analyticId: String,
        val action: InstallSuccessAction,
    ) : InstallEvent

    /**
     * Carries only the package and whether it was a first install, with no error type or
     * transaction id.
     */
    data class DownloadInterrupted(
        val packageName: String,
        val firstInstall: Boolean,
    ) : InstallEvent

    /**
     * The isFreeApp field is nullable, so it can be true, false or unknown.
     */
    data class DownloadError(
        val packageName: String,
        val appName: String,
        val errorType: DownloadErrorType,
        val firstInstall: Boolean,
        val transactionId: String,
        val isFreeApp: Boolean?,
    ) : InstallEvent

    /**
     * Mirrors DownloadError but uses the installer's error type and records the installer type as
     * a plain string.
     */
    data class InstallError(
        val packageName: String,
        val appName: String,
        val errorType: InstallErrorType,
        val firstInstall: Boolean,
        val transactionId: String,
        val installerType: String,
    ) : InstallEvent
}
