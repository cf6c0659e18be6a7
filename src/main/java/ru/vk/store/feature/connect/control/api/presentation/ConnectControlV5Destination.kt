/*
 * Holds the same fields as the V4 destination, yet as a separate type it can be told apart from V4
 * by its class.
 */
package ru.vk.store.feature.connect.control.api.presentation

import kotlinx.serialization.Serializable

import navigation.Destination

import ru.vk.store.feature.connect.availability.api.domain.ConnectAvailabilityStatus

@Serializable
public data class ConnectControlV5Destination(
    val availabilityStatus: ConnectAvailabilityStatus,
    val startAuthorization: Boolean,
) : Destination
