/*
 * Describes one downloadable file by its URL, size and hash string.
 */
package ru.vk.store.feature.rustore.update.impl.data

import kotlinx.serialization.Serializable

@Serializable
data class UpdateInfoDto(
    val url: String,
    val size: Long,
    val hash: String,
)
