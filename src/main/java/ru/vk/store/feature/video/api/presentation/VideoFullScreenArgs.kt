/*
 * Arguments for opening the full-screen player, passed as a Parcelable extra or via
 * kotlinx.serialization.
 */
package ru.vk.store.feature.video.api.presentation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class VideoFullScreenArgs(
    val videoId: String,
    val videoState: VideoState,
    val packageName: String,
    val selectionInfo: SelectionInfo? = null,
) : Parcelable
