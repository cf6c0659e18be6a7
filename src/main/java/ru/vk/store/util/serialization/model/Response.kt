/*
 * Envelope with a required ResponseCode, where message, errorCode and the raw JSON body default to
 * null.
 */
package ru.vk.store.util.serialization.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

@Serializable
data class Response(
    val code: ResponseCode,
    val message: String? = null,
    val errorCode: String? = null,
    val body: JsonElement? = null,
)
