/*
 * A single shared object whose encoding and decoding go through EmptyResponseSerializer.
 */
package ru.vk.store.util.serialization.model

import api.serialization.EmptyResponseSerializer
import kotlinx.serialization.Serializable

@Serializable(with = EmptyResponseSerializer::class)
object EmptyResponse
