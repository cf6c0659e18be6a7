/*
 * A serializable navigation target for the V6 Connect control. It carries the availability status,
 * an authorization flag and an optional purchase id.
 */
package ru.vk.store.feature.connect.control.api.presentation

import kotlinx.serialization.Serializable
import app.navigation4.AppNavigator
import ru.vk.store.feature.connect.availability.api.domain.ConnectAvailabilityStatus

@Serializable
data class ConnectControlV6Destination(
    val availabilityStatus: ConnectAvailabilityStatus,
    val startAuthorization: Boolean,
    val initialPurchaseId: String? = null,
) : AppNavigator
