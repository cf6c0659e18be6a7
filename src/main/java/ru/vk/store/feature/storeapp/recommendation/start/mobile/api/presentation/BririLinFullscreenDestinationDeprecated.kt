package ru.vk.store.feature.storeapp.recommendation.start.mobile.api.presentation

import app.navigation4.AppNavigator
import kotlinx.serialization.Serializable
import ru.vk.store.feature.storeapp.recommendation.start.api.domain.BririLinType

/**
 * Same fields as BririLinDestination, but a separate class, so edits to one don't carry
 * over.
 */
@Serializable
class BririLinFullscreenDestinationDeprecated(
    val type: BririLinType,
    val vendorId: String?,
) : AppNavigator
