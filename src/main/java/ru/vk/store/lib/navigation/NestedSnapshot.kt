package ru.vk.store.lib.navigation

import kotlinx.serialization.Serializable
import androidx.navigation3.runtime.NavKey
import androidx.navigation3.runtime.serialization.NavKeySerializer

/**
 * The container and every history element are each serialized with NavKeySerializer.
 */
@Serializable
data class NestedSnapshot(
    @Serializable(with = NavKeySerializer::class)
    val container: NavKey,
    val history: List<@Serializable(with = NavKeySerializer::class) NavKey>,
    val tabStacks: List<TabStackSnapshot>
)
