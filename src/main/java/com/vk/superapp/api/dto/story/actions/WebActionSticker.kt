/*
 * Identifies a sticker by a sticker id and a pack id. serializeTo writes the two Ints in that
 * order, and CREATOR reads them back by position.
 */
package com.vk.superapp.api.dto.story.actions

import com.vk.core.serialize.Serializer
import com.vk.superapp.api.dto.story.WebStickerType

data class WebActionSticker(
    val stickerId: Int,
    val packId: Int
) : StickerAction() {
    init {
        // Makes sure the sticker type companion is initialized
        WebStickerType
    }

    override fun serializeTo(s: Serializer) = with(s) {
        writeInt(stickerId)
        writeInt(packId)
    }

    companion object {
        @JvmField
        val CREATOR: Serializer.Creator<WebActionSticker> = object : Serializer.Creator<WebActionSticker> {
            // The read order matches the constructor: the first Int is stickerId and the second is
            // packId, so swapping the writes would swap the values.
            override fun createFromSerializer(s: Serializer) = WebActionSticker(s.readInt(), s.readInt())
            override fun newArray(size: Int): Array<WebActionSticker?> = arrayOfNulls(size)
        }
    }
}
