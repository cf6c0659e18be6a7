/*
 * Serializable singleton navigation destination for game center stats, with no screen name.
 */
package ru.vk.store.feature.gamecenter.stats.api.presentation

import kotlinx.serialization.Serializable
import navigation.Destination

@Serializable
data object GameCenterStatsDestination : Destination {
    override val screenName: String? = null
}
