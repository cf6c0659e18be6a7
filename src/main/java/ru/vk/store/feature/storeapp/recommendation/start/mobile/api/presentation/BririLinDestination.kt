/*
 * Serializable navigation target that carries a BririLinType and a vendorId, which may be null.
 */
package ru.vk.store.feature.storeapp.recommendation.start.mobile.api.presentation

import app.navigation4.AppNavigator
import kotlinx.serialization.Serializable
import ru.vk.store.feature.storeapp.recommendation.start.api.domain.BririLinType

@Serializable
class BririLinDestination(
    val type: BririLinType,
    val vendorId: String?,
) : AppNavigator
