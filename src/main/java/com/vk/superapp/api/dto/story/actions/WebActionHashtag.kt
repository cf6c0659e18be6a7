/*
 * Carries a hashtag and an optional style string. serializeTo writes hashtag then style, and
 * CREATOR reads them back in that same order, so the two must change together.
 */
package com.vk.superapp.api.dto.story.actions

import com.vk.core.serialize.Serializer
import com.vk.superapp.api.dto.story.WebStickerType

data class WebActionHashtag(
    val hashtag: String,
    val style: String?
) : StickerAction() {
    init {
        // Makes sure the sticker type companion is initialized
        WebStickerType
    }

    override fun serializeTo(s: Serializer) = with(s) {
        writeString(hashtag)
        writeString(style)
    }

    companion object {
        @JvmField
        val CREATOR: Serializer.Creator<WebActionHashtag> = object : Serializer.Creator<WebActionHashtag> {
            // hashtag is non-null, so the !! throws NullPointerException if the stored hashtag
            // reads back as null.
            override fun createFromSerializer(s: Serializer) = WebActionHashtag(s.readString()!!, s.readString())
            override fun newArray(size: Int): Array<WebActionHashtag?> {
                return arrayOfNulls(size)
            }
        }
    }
}
