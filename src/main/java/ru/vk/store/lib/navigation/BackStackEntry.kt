package ru.vk.store.lib.navigation

import kotlinx.serialization.Serializable
import app.ui.itemlist.BaseNavigator
import app.navigation.EmptyNavKeyList

/**
 * navKey is written and read through EmptyNavKeyList instead of a default serializer.
 */
@Serializable
data class BackStackEntry(
    val id: String,
    @Serializable(with = EmptyNavKeyList::class)
    val navKey: BaseNavigator
)
