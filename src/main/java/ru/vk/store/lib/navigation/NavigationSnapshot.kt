/*
 * Serializable record of the main back stack, nested snapshots and a navigation-blocked flag.
 */
package ru.vk.store.lib.navigation

import kotlinx.serialization.Serializable

/**
 * navigationBlocked defaults to false, so kotlinx.serialization still decodes input that lacks it.
 */
@Serializable
data class NavigationSnapshot(
    val mainStack: List<BackStackEntry>,
    val nested: List<NestedSnapshot>,
    val navigationBlocked: Boolean = false
)
