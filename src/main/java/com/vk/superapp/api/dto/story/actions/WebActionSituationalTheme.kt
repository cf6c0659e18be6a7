/*
 * A sticker action with no fields. serializeTo writes nothing, and CREATOR builds a new instance
 * without reading anything, so the two stay in step.
 */
package com.vk.superapp.api.dto.story.actions

import com.vk.core.serialize.Serializer
import com.vk.superapp.api.dto.story.WebStickerType

/**
 * This is not a data class, so two instances are equal only if they are the same object.
 */
class WebActionSituationalTheme() : StickerAction() {
    init {
        // Makes sure the sticker type companion is initialized
        WebStickerType
    }

    override fun serializeTo(s: Serializer) {}

    companion object {
        @JvmField
        val CREATOR: Serializer.Creator<WebActionSituationalTheme> = object : Serializer.Creator<WebActionSituationalTheme> {
            override fun createFromSerializer(s: Serializer) = WebActionSituationalTheme()
            override fun newArray(size: Int): Array<WebActionSituationalTheme?> = arrayOfNulls(size)
        }
    }
}
