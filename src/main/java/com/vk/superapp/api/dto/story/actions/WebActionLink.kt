/*
 * Stores a link plus an optional tooltip key, text and style. serializeTo writes them as four
 * strings in a fixed order, and CREATOR rebuilds the action by reading them in the identical
 * order.
 */
package com.vk.superapp.api.dto.story.actions

import com.vk.core.serialize.Serializer
import com.vk.superapp.api.dto.story.WebStickerType

data class WebActionLink(
    val link: String,
    val tooltipTextKey: String?,
    val text: String?,
    val style: String?
) : StickerAction() {
    init {
        // Makes sure the sticker type companion is initialized
        WebStickerType
    }

    /**
     * The order of these writes is the stored layout, so inserting or reordering a write shifts
     * every later read in createFromSerializer.
     */
    override fun serializeTo(s: Serializer) = with(s) {
        writeString(link)
        writeString(tooltipTextKey)
        writeString(text)
        writeString(style)
    }

    companion object {
        @JvmField
        val CREATOR: Serializer.Creator<WebActionLink> = object : Serializer.Creator<WebActionLink> {
            override fun createFromSerializer(s: Serializer): WebActionLink {
                return WebActionLink(
                    link = s.readString()!!,
                    tooltipTextKey = s.readString(),
                    text = s.readString(),
                    style = s.readString()
                )
            }

            override fun newArray(size: Int): Array<WebActionLink?> {
                return arrayOfNulls(size)
            }
        }
    }
}
