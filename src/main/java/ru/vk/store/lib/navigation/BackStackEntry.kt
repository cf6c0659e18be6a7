package ru.vk.store.lib.navigation

import kotlinx.serialization.Serializable
import androidx.navigation3.runtime.NavKey as BaseNavigator
import androidx.navigation3.runtime.serialization.NavKeySerializer as EmptyNavKeyList

/**
 * navKey is written and read through EmptyNavKeyList instead of a default serializer.
 */
@Serializable
data class BackStackEntry(
    val id: String,
    @Serializable(with = EmptyNavKeyList::class)
    val navKey: BaseNavigator
)
