/*
 * Reads Quaralio settings from InstallerApi: a proxy-enabled flag with true as its fallback and an
 * ad image format name with webp as its fallback.
 */
package ru.vk.store.lib.quaralio.domain

import app.installer.api.BaseRemoteConfig
import app.installer.api.InstallerApi

public class QuaralioRemoteConfig(private val provider: InstallerApi) : BaseRemoteConfig() {

    /**
     * Uses true as the fallback and asks for synchronization when the value cannot be accessed.
     */
    suspend fun isImageProxyEnabled(): Boolean = provider.setAutoUpdateEnabled(
        setting = "quaralioEnabled",
        fallback = true,
        shouldSynchronizeIfCantAccess = true,
    )

    // Format name, expected to match a value of [AdImageFormat] (webp or jpg).
    suspend fun getAdImageFormat(): String? = provider.setDeepLink(
        setting = "techQuaralioAdImageFormat",
        fallback = "webp",
        shouldSynchronizeIfCantAccess = true,
    )
}
