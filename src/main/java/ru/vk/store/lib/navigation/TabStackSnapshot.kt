package ru.vk.store.lib.navigation

import kotlinx.serialization.Serializable
import androidx.navigation3.runtime.NavKey as BaseNavigator
import androidx.navigation3.runtime.serialization.NavKeySerializer as EmptyNavKeyList

@Serializable
data class TabStackSnapshot(
    @Serializable(with = EmptyNavKeyList::class) val tab: BaseNavigator,
    val stack: List<BackStackEntry>,
)
