/*
 * Serializable token payload: a jwe string and a ttl that is null when absent from input.
 */
package ru.vk.store.lib.paylib.data

import kotlinx.serialization.Serializable

@Serializable
internal data class NetworkPaylibToken(
    val jwe: String,
    val ttl: Int? = null
)
