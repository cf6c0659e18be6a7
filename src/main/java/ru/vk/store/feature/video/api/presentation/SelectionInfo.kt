package ru.vk.store.feature.video.api.presentation

import kotlinx.serialization.Serializable

/**
 * No range checks are made here on index or appNum.
 */
@Serializable
data class SelectionInfo(
    val id: String,
    val index: Int,
    val name: String,
    val appNum: Int,
)
