package ru.vk.store.feature.video.api.presentation

import kotlinx.serialization.Serializable

/**
 * Nothing here keeps position within length or bounds volume, so callers must keep them
 * consistent.
 */
@Serializable
data class VideoState(
    val position: Long,
    val length: Long,
    val volume: Float,
    val isPlaying: Boolean,
)
