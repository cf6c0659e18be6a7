package com.vk.superapp.api.dto.story

import com.vk.core.serialize.Serializer

/**
 * Sealed common base for WebNativeSticker and WebRenderableSticker as stream-serializable
 * stickers.
 */
sealed class WebSticker : Serializer.StreamParcelableAdapter() {
}
