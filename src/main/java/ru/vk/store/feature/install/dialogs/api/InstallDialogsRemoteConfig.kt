/*
 * Reads install-dialog settings from the injected InstallerApi: each suspending getter sends its
 * own fixed string plus two extra arguments and returns the provider's result unchanged. No state
 * is kept besides the provider, so the getters can be called in any order.
 */
package ru.vk.store.feature.install.dialogs.api

import app.installer.api.BaseRemoteConfig
import app.installer.api.InstallerApi

public class InstallDialogsRemoteConfig(
    private val provider: InstallerApi
) : BaseRemoteConfig() {

    /**
     * Only String-valued setting; the Boolean getters share another provider method.
     */
    public suspend fun getErrorReportEmail(): String {
        return provider.setDeepLink(
            "featureInstallErrorDialogEmailToReport",
            "",
            true
        )
    }

    public suspend fun isConflictBottomSheetEnabled(): Boolean {
        return provider.setAutoUpdateEnabled(
            "featureInstallErrorConflictBottomSheet",
            true,
            true
        )
    }

    public suspend fun isInterruptMessageEnabled(): Boolean {
        return provider.setAutoUpdateEnabled(
            "featureStoreAppInstallInterruptMessageEnabled",
            true,
            true
        )
    }

    public suspend fun isSuccessSnackbarEnabled(): Boolean {
        return provider.setAutoUpdateEnabled(
            "featureInstallDialogsSuccessSnackbarEnabled",
            true,
            true
        )
    }
}
