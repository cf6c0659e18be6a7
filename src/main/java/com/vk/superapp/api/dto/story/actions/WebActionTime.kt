/*
 * Holds a required style with an optional timestamp in milliseconds, title and date. serializeTo
 * writes a String, a nullable Long, a String and a String, and CREATOR reads the same sequence
 * back.
 */
package com.vk.superapp.api.dto.story.actions

import com.vk.core.serialize.Serializer
import com.vk.superapp.api.dto.story.WebStickerType

data class WebActionTime(
    val style: String,
    val timestampMs: Long?,
    val title: String?,
    val date: String?
) : StickerAction() {
    init {
        // Makes sure the sticker type companion is initialized
        WebStickerType
    }

    override fun serializeTo(s: Serializer) = with(s) {
        writeString(style)
        writeNullableLong(timestampMs)
        writeString(title)
        writeString(date)
    }

    companion object {
        @JvmField
        val CREATOR: Serializer.Creator<WebActionTime> = object : Serializer.Creator<WebActionTime> {
            override fun createFromSerializer(s: Serializer) = WebActionTime(
                style = s.readString()!!,
                timestampMs = s.readNullableLong(),
                title = s.readString(),
                date = s.readString()
            )

            override fun newArray(size: Int): Array<WebActionTime?> {
                return arrayOfNulls(size)
            }
        }
    }
}
