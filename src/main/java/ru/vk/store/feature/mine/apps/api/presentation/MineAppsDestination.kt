/*
 * Serializable singleton navigation destination for the mine-apps screen, reporting a null screen
 * name.
 */
package ru.vk.store.feature.mine.apps.api.presentation

import kotlinx.serialization.Serializable
import navigation.Destination

@Serializable
public object MineAppsDestination : Destination {
    override val screenName: String?
        get() = null
}
