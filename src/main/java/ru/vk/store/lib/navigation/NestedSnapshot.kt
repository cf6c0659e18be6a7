package ru.vk.store.lib.navigation

import kotlinx.serialization.Serializable
import androidx.navigation3.runtime.NavKey as BaseNavigator
import androidx.navigation3.runtime.serialization.NavKeySerializer as EmptyNavKeyList

/**
 * The container and every history element are each serialized with EmptyNavKeyList.
 */
@Serializable
data class NestedSnapshot(
    @Serializable(with = EmptyNavKeyList::class)
    val container: BaseNavigator,
    val history: List<@Serializable(with = EmptyNavKeyList::class) BaseNavigator>,
    val tabStacks: List<TabStackSnapshot>
)
