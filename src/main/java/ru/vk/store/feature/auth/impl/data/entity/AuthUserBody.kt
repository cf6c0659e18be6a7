/*
 * Serializable pair of an access token and a uuid, both required when decoding.
 */
package ru.vk.store.feature.auth.impl.data.entity

import kotlinx.serialization.Serializable

@Serializable
internal data class AuthUserBody(
    val accessToken: String,
    val uuid: String
)
