/*
 * Serializable snapshot that pairs one navigation tab key with that tab's list of back stack
 * entries.
 */
package ru.vk.store.lib.navigation

import kotlinx.serialization.Serializable
import androidx.navigation3.runtime.NavKey
import androidx.navigation3.runtime.serialization.NavKeySerializer

/**
 * NavKeySerializer is required because tab is typed as the NavKey interface.
 */
@Serializable
data class TabStackSnapshot(
    @Serializable(with = NavKeySerializer::class) val tab: NavKey,
    val stack: List<BackStackEntry>,
)
