package ru.vk.store.feature.storeapp.install.rapid.impl.data

import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

/**
 * The LocalDateTime serializer must be registered at runtime, or (de)serialization fails.
 */
@Serializable
internal data class LastVerifyTimeDto(
    @Contextual
    val value: LocalDateTime,
)
