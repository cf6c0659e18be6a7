/*
 * Serializable fullscreen destination with the same fields as BririLinDialogDestination: a
 * BririLinType and a nullable vendorId, with a screen name that is always null.
 */
package ru.vk.store.feature.storeapp.recommendation.start.mobile.api.presentation

import kotlinx.serialization.Serializable
import navigation.Destination
import ru.vk.store.feature.storeapp.recommendation.start.api.domain.BririLinType

@Serializable
class BririLinFullscreenDestination(
    val type: BririLinType,
    val vendorId: String?,
) : Destination {
    override val screenName: String?
        get() = null
}
