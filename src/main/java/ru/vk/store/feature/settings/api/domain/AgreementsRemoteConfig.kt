/*
 * Exposes one Boolean flag read through the injected InstallerApi.
 */
package ru.vk.store.feature.settings.api.domain

import app.installer.api.BaseRemoteConfig
import app.installer.api.InstallerApi

class AgreementsRemoteConfig(private val provider: InstallerApi) : BaseRemoteConfig() {

    suspend fun isRedesignEnabled(): Boolean {
        // The key and both Booleans are fixed, so the provider alone decides the result.
        return provider.setAutoUpdateEnabled(
            "featureAgreementsRedesignEnabled",
            false,
            true,
        )
    }
}
