/*
 * Serializable wrapper that carries a list of AltCraftEventDto under an events field.
 */
package ru.vk.store.lib.analytics.system.altcraft.data.remote

import kotlinx.serialization.Serializable

@Serializable
internal data class UploadEventsDto(
    val events: List<AltCraftEventDto>,
)
