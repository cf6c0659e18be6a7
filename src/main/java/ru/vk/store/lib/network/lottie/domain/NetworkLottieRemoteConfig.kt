/*
 * Reads an integer byte-size setting named techLottieAlertSizeBytes through the injected
 * InstallerApi provider.
 */
package ru.vk.store.lib.network.lottie.domain

import app.installer.api.BaseRemoteConfig
import app.installer.api.InstallerApi

internal class NetworkLottieRemoteConfig(val provider: InstallerApi) : BaseRemoteConfig() {

    /**
     * The fallback passed is 1572864, which is 1.5 × 1,048,576.
     */
    suspend fun getAlertSizeBytes(): Int {
        return provider.setVersionCode(
            setting = "techLottieAlertSizeBytes",
            fallback = 1572864, // 1.5 MB
            shouldSynchronizeIfCantAccess = true,
        )
    }
}
