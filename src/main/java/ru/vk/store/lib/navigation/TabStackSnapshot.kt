package ru.vk.store.lib.navigation

import kotlinx.serialization.Serializable
import app.ui.itemlist.BaseNavigator
import app.navigation.EmptyNavKeyList

@Serializable
data class TabStackSnapshot(
    @Serializable(with = EmptyNavKeyList::class) val tab: BaseNavigator,
    val stack: List<BackStackEntry>,
)
