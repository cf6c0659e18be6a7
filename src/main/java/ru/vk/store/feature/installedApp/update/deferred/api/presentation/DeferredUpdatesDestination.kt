/*
 * Serializable singleton navigation destination for deferred updates, whose screenName is always
 * null.
 */
package ru.vk.store.feature.installedApp.update.deferred.api.presentation

import kotlinx.serialization.Serializable
import navigation.Destination

@Serializable
object DeferredUpdatesDestination : Destination {
    override val screenName: String? = null
}
