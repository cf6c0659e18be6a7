/*
 * Serializable URL, byte size and hash of a signature block; all three fields are required.
 */
package ru.vk.store.feature.storeapp.install.impl.data.download

import kotlinx.serialization.Serializable

@Serializable
data class SignatureBlockInfoDto(
    val url: String,
    val size: Long,
    val hash: String,
)
