/*
 * Serializable record pairing a package name with a zone-less creation timestamp.
 */
package ru.vk.store.feature.mine.apps.impl.data

import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.Serializable

@Serializable
internal data class MineAppDtoV2(
    val packageName: String,
    val createdAt: LocalDateTime,
)
