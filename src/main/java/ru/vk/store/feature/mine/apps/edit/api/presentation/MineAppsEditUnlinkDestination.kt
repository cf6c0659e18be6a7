/*
 * Serializable navigation destination that must be given a list of package name strings; its
 * screen name is always null.
 */
package ru.vk.store.feature.mine.apps.edit.api.presentation

import kotlinx.serialization.Serializable
import navigation.Destination

@Serializable
data class MineAppsEditUnlinkDestination(val selectedPackages: List<String>) : Destination {

    override val screenName: String?
        get() = null
}
