/*
 * Argument-free destination declared as a single serializable data object, so every navigation to
 * it shares one instance.
 */
package ru.vk.store.feature.notification.center.api.presentation

import kotlinx.serialization.Serializable
import navigation.Destination

@Serializable
public data object NotificationCenterDestination : Destination {

    /**
     * Always null, so no screen name is supplied.
     */
    override val screenName: String?
        get() = null
}
