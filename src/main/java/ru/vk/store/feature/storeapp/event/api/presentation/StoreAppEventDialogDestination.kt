/*
 * Serializable navigation destination that carries an event id and its source; the source is
 * Deeplink when omitted.
 */
package ru.vk.store.feature.storeapp.event.api.presentation

import kotlinx.serialization.Serializable
import navigation.Destination

@Serializable
public data class StoreAppEventDialogDestination(
    val eventId: Long,
    val eventSource: StoreAppEventSource = StoreAppEventSource.Deeplink,
) : Destination
