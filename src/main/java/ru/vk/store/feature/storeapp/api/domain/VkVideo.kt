/*
 * Serializable pairing of a video id with its orientation.
 */
package ru.vk.store.feature.storeapp.api.domain

import kotlinx.serialization.Serializable
import ru.vk.store.feature.video.api.domain.VkVideoId
import ru.vk.store.feature.video.api.domain.VkVideoOrientation

@Serializable
data class VkVideo(
    val vkVideoId: VkVideoId,
    val orientation: VkVideoOrientation = VkVideoOrientation.LANDSCAPE,
)
