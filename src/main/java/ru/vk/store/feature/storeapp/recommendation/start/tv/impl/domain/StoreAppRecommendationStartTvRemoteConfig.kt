/*
 * Reads three remote settings for the TV start recommendation through the installer provider. The
 * app list and the show rules come back as raw strings that default to empty array and object
 * text. An enabled flag defaults to false, so the feature stays off when no value is available.
 */
package ru.vk.store.feature.storeapp.recommendation.start.tv.impl.domain

import app.installer.api.BaseRemoteConfig
import app.installer.api.InstallerApi

internal class StoreAppRecommendationStartTvRemoteConfig(
    private val provider: InstallerApi,
) : BaseRemoteConfig() {

    suspend fun getApps() = provider.getString(
        shouldValueBeFetchedRemotely = true,
        key = "featureStoreappRecommendationStartTvApps",
        defaultValue = "[]",
    )

    suspend fun isEnabled() = provider.getBoolean(
        forced = true,
        key = "featureStoreappRecommendationStartTvEnabled",
        defaultValue = false,
    )

    suspend fun getShowRules() = provider.getString(
        shouldValueBeFetchedRemotely = true,
        key = "featureStoreappRecommendationStartTvShowRules",
        defaultValue = "{}",
    )
}
