/*
 * Serializable dialog destination carrying a BririLinType and a nullable vendorId; both travel
 * with the destination, and its screen name is always null.
 */
package ru.vk.store.feature.storeapp.recommendation.start.mobile.api.presentation

import kotlinx.serialization.Serializable
import navigation.Destination
import ru.vk.store.feature.storeapp.recommendation.start.api.domain.BririLinType

@Serializable
class BririLinDialogDestination(
    val type: BririLinType,
    val vendorId: String?,
) : Destination {
    override val screenName: String?
        get() = null
}
