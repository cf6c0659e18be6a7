/*
 * Serializable choice between portrait and landscape orientation of a video.
 */
package ru.vk.store.feature.video.api.domain

import kotlinx.serialization.Serializable

@Serializable
enum class VkVideoOrientation {
    PORTRAIT, LANDSCAPE
}
