/*
 * Serializable access token with its numeric vkId; both fields are required when decoding.
 */
package ru.vk.store.feature.auth.impl.data.entity

import kotlinx.serialization.Serializable

@Serializable
internal data class NetworkAccessToken(
    val accessToken: String,
    val vkId: Long
)
