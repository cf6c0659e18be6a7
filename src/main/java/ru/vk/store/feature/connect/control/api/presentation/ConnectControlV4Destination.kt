/*
 * Navigation destination carrying an availability status and a flag to start authorization,
 * serializable so kotlinx.serialization can encode it.
 */
package ru.vk.store.feature.connect.control.api.presentation

import kotlinx.serialization.Serializable

import navigation.Destination

import ru.vk.store.feature.connect.availability.api.domain.ConnectAvailabilityStatus

@Serializable
public data class ConnectControlV4Destination(
    val availabilityStatus: ConnectAvailabilityStatus,
    val startAuthorization: Boolean,
) : Destination
