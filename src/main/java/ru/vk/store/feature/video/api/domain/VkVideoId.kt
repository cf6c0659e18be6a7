/*
 * Serializable inline wrapper that gives a video id its own type over String.
 */
package ru.vk.store.feature.video.api.domain

import kotlin.jvm.JvmInline
import kotlinx.serialization.Serializable

@Serializable
@JvmInline
value class VkVideoId(val value: String)
