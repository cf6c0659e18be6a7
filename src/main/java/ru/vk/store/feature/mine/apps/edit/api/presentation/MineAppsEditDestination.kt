/*
 * Serializable navigation destination whose arguments all have defaults, so it can be built with
 * none given.
 */
package ru.vk.store.feature.mine.apps.edit.api.presentation

import kotlinx.serialization.Serializable
import navigation.Destination

@Serializable
data class MineAppsEditDestination(
    val selectedPackageName: String? = null,
    val scrollArg: MineAppsEditScrollArg? = null,
    val showUnlinkButton: Boolean = true,
) : Destination {

    /**
     * A getter rather than a stored value, so null is returned on every read.
     */
    override val screenName: String?
        get() = null
}
