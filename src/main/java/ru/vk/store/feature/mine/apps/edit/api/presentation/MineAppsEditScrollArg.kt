/*
 * Serializable set of three required integers, with no defaults, passed as a destination's
 * scrollArg.
 */
package ru.vk.store.feature.mine.apps.edit.api.presentation

import kotlinx.serialization.Serializable

@Serializable
data class MineAppsEditScrollArg(
    val firstVisibleItemIndex: Int,
    val firstVisibleItemScrollOffset: Int,
    val toolbarHeight: Int,
)
