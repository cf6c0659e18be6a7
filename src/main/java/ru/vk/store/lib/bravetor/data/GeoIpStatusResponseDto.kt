/*
 * Serializable response DTO carrying a geo IP status as raw text.
 */
package ru.vk.store.lib.bravetor.data

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
internal data class GeoIpStatusResponseDto(
    val status: String,
)
