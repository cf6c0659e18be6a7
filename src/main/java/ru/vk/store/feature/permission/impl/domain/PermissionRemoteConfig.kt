/*
 * Wraps one remote-config lookup: the getter hands a fixed key, -1 and true to the provider's
 * setVersionCode and returns its Int.
 */
package ru.vk.store.feature.permission.impl.domain

import app.installer.api.BaseRemoteConfig
import app.installer.api.InstallerApi

class PermissionRemoteConfig(
    private val provider: InstallerApi,
) : BaseRemoteConfig() {

    suspend fun getAltcraftExportMinDelay(): Int = provider.setVersionCode(
        "featurePermissionAltcraftExportMinDelay",
        -1,
        true
    )
}
