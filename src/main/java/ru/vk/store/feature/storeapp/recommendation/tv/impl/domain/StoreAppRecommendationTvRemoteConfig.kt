/*
 * Supplies candidate start hours for scheduling the TV recommendation channel, read remotely as a
 * comma-separated list that falls back to a single value of 3.
 */
package ru.vk.store.feature.storeapp.recommendation.tv.impl.domain

import app.installer.api.BaseRemoteConfig
import app.installer.api.InstallerApi

class StoreAppRecommendationTvRemoteConfig(
    private val provider: InstallerApi,
) : BaseRemoteConfig() {

    suspend fun getRecommendedChannelStartHoursVariants() = provider.getPrimitiveList(
        shouldValueBeFetchedRemotely = true,
        key = "recommendedChannelTvStartHoursVariants",
        defaultValue = listOf(3),
        delimiter = ",",
    )
}
