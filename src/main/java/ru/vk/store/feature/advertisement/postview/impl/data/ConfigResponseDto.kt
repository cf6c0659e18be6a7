/*
 * Serializable config response; neither list has a default, so both fields must be present when
 * decoding.
 */
package ru.vk.store.feature.advertisement.postview.impl.data

import kotlinx.serialization.Serializable

@Serializable
internal data class ConfigResponseDto(
    val slots: List<Int>,
    val packages: List<String>,
)
