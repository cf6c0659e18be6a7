/*
 * Enumerates the two hosts, YouTube and VK Video, that serve video files.
 */
package ru.vk.store.feature.video.api.data

enum class VideoFileHost {
    YOUTUBE,
    VK_VIDEO,
}
