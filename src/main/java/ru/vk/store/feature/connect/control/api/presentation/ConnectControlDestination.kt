/*
 * A serializable navigation target for Connect control that carries a single value: the
 * availability status.
 */
package ru.vk.store.feature.connect.control.api.presentation

import kotlinx.serialization.Serializable
import app.navigation4.AppNavigator
import ru.vk.store.feature.connect.availability.api.domain.ConnectAvailabilityStatus

@Serializable
data class ConnectControlDestination(
    val availabilityStatus: ConnectAvailabilityStatus,
) : AppNavigator
