/*
 * Snapshot of playback position, length, volume and playing flag, both Parcelable and
 * serializable.
 */
package ru.vk.store.feature.video.api.presentation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class VideoState(
    val position: Long,
    val length: Long,
    val volume: Float,
    val isPlaying: Boolean,
) : Parcelable
