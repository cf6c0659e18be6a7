/*
 * Implements the install-allowance RemoteConfig by reading one boolean setting through
 * InstallerApi.
 */
package ru.vk.store.lib.install.allowance

import app.install.allowance.RemoteConfig
import app.installer.api.BaseRemoteConfig
import app.installer.api.InstallerApi

public class InstallAllowanceRemoteConfig(private val provider: InstallerApi) : BaseRemoteConfig(), RemoteConfig {

    /**
     * Reads installerSamsungIasEnabled with true as the fallback and synchronization requested
     * when it cannot be accessed.
     */
    override suspend fun isSamsungIasEnabled(): Boolean = provider.setAutoUpdateEnabled(
        "installerSamsungIasEnabled",
        true,
        true,
    )
}
