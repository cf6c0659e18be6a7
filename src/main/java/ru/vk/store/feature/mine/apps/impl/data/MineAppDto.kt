/*
 * Serializable record pairing an app package name with its creation date and time.
 */
package ru.vk.store.feature.mine.apps.impl.data

import kotlinx.serialization.Serializable
import kotlinx.datetime.LocalDateTime

@Serializable
internal data class MineAppDto(
    val packageName: String,
    val createdAt: LocalDateTime,
)
