/*
 * Story sticker action holding one optional style string, stored through Serializer as a single
 * string field and rebuilt by CREATOR, so serializeTo and createFromSerializer must keep the same
 * field order.
 */
package com.vk.superapp.api.dto.story.actions

import com.vk.core.serialize.Serializer
import com.vk.superapp.api.dto.story.WebStickerType

data class WebActionServiceYcItem(
    val style: String?,
) : StickerAction() {
    init {
        WebStickerType.Companion // Makes sure WebStickerType's companion is loaded
    }

    /**
     * A null style is passed straight to writeString, and the matching readString in CREATOR
     * restores it.
     */
    override fun serializeTo(s: Serializer) {
        s.writeString(style)
    }

    companion object {
        @JvmField
        val CREATOR: Serializer.Creator<WebActionServiceYcItem> = object : Serializer.Creator<WebActionServiceYcItem> {
            override fun createFromSerializer(/*NOT NULL*/ s: Serializer): WebActionServiceYcItem = WebActionServiceYcItem(
                s.readString()
            )

            override fun newArray(size: Int): Array<WebActionServiceYcItem?> {
                return arrayOfNulls(size)
            }
        }
    }
}
