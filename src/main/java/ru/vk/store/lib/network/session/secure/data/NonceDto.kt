/*
 * Serializable internal holder for a single nonce string.
 */
package ru.vk.store.lib.network.session.secure.data

import kotlinx.serialization.Serializable

@Serializable
internal data class NonceDto(
    val nonce: String,
)
