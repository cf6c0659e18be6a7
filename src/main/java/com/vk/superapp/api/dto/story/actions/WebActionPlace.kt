/*
 * Describes a place by id and title, with an optional category, style and subtitle. serializeTo
 * writes an Int, a String, a nullable Int, a String and a String, and CREATOR reads the same
 * sequence back.
 */
package com.vk.superapp.api.dto.story.actions

import com.vk.core.serialize.Serializer
import com.vk.superapp.api.dto.story.WebStickerType

data class WebActionPlace(
    val placeId: Int,
    val title: String,
    val categoryId: Int?,
    val style: String?,
    val subtitle: String?
) : StickerAction() {
    init {
        // Makes sure the sticker type companion is initialized
        WebStickerType
    }

    override fun serializeTo(s: Serializer) = with(s) {
        writeInt(placeId)
        writeString(title)
        writeNullableInt(categoryId)
        writeString(style)
        writeString(subtitle)
    }

    companion object {
        @JvmField
        val CREATOR: Serializer.Creator<WebActionPlace> = object : Serializer.Creator<WebActionPlace> {
            override fun createFromSerializer(s: Serializer) = WebActionPlace(
                placeId = s.readInt(),
                title = s.readString().orEmpty(),
                categoryId = s.readNullableInt(),
                style = s.readString(),
                subtitle = s.readString()
            )

            override fun newArray(size: Int): Array<WebActionPlace?> {
                return arrayOfNulls(size)
            }
        }
    }
}
