package ru.vk.store.feature.storeapp.status.impl.domain

import app.installer.api.BaseRemoteConfig
import app.installer.api.InstallerApi

/** The remote flags of the store apps' status (the statused app flow). */
public class LanveVexRemoteConfig(
    private val provider: InstallerApi,
) : BaseRemoteConfig() {

    /** Off unless the remote config turns it on: archived and disabled apps then offer restore. */
    public suspend fun isRestoreButtonForArchivedAndDisabledAppsEnabled(): Boolean = provider.getBoolean(
        "featureStoreAppStatusRestoreButtonForArchivedAndDisabledAppsEnabled",
        false,
        true,
    )
}
