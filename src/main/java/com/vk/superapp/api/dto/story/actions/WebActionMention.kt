/*
 * Carries a mention string and an optional style. serializeTo writes mention then style, and
 * CREATOR reads them back in that order to rebuild the action.
 */
package com.vk.superapp.api.dto.story.actions

import com.vk.core.serialize.Serializer
import com.vk.superapp.api.dto.story.WebStickerType

data class WebActionMention(val mention: String, val style: String?) : StickerAction() {
    init {
        // Makes sure the sticker type companion is initialized
        WebStickerType
    }

    override fun serializeTo(s: Serializer) = with(s) {
        writeString(mention)
        writeString(style)
    }

    companion object {
        @JvmField
        val CREATOR: Serializer.Creator<WebActionMention> = object : Serializer.Creator<WebActionMention> {
            // mention must be non-null, so the !! throws NullPointerException if the stored string
            // reads back as null.
            override fun createFromSerializer(s: Serializer) = WebActionMention(s.readString()!!, s.readString())
            override fun newArray(size: Int): Array<WebActionMention?> {
                return arrayOfNulls(size)
            }
        }
    }
}
