package ru.vk.store.lib.quaralio.domain

import app.installer.api.BaseRemoteConfig
import app.installer.api.InstallerApi

/**
 * Defaults are enabled and "webp"; AdImageFormatResolver maps unknown format names to null.
 */
public class QuaralioRemoteConfig(private val provider: InstallerApi) : BaseRemoteConfig() {

    suspend fun isImageProxyEnabled(): Boolean = provider.setAutoUpdateEnabled(
        key = "quaralioEnabled",
        defaultValue = true,
        autoUpdateEnabled = true,
    )

    // Format name, expected to match a value of [AdImageFormat] (webp or jpg).
    suspend fun getAdImageFormat(): String? = provider.setDeepLink(
        key = "techQuaralioAdImageFormat",
        defaultValue = "webp",
        autoUpdateEnabled = true,
    )
}
