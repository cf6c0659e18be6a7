/*
 * Serializable navigation destination with no arguments, whose screen name is always null.
 */
package ru.vk.store.feature.cloud.nativecleanup.api.presentation

import kotlinx.serialization.Serializable
import navigation.Destination

@Serializable
object RequestPermissionDestination : Destination {
    override val screenName: String?
        get() = null
}
