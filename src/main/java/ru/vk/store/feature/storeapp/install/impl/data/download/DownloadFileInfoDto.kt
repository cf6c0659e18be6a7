/*
 * Serializable record of one downloadable file: its URL, its size and a hash that may be left out.
 */
package ru.vk.store.feature.storeapp.install.impl.data.download

import kotlinx.serialization.Serializable

@Serializable
data class DownloadFileInfoDto(
    val url: String,
    val size: Long,
    val hash: String? = null,
)
