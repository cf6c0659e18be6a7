/*
 * Holds text with an optional style, background style, alignment, selection color and font size.
 * serializeTo writes five strings and then the font size, and CREATOR reads the same sequence back
 * to rebuild the action.
 */
package com.vk.superapp.api.dto.story.actions

import com.vk.core.serialize.Serializer
import com.vk.superapp.api.dto.story.WebStickerType

data class WebActionText(
    val text: String,
    val style: String?,
    val backgroundStyle: String?,
    val alignment: String?,
    val selectionColor: String?,
    val fontSize: Float?
) : StickerAction() {
    init {
        // Makes sure the sticker type companion is initialized
        WebStickerType
    }

    override fun serializeTo(s: Serializer) = with(s) {
        writeString(text)
        writeString(style)
        writeString(backgroundStyle)
        writeString(alignment)
        writeString(selectionColor)
        // fontSize is written as a flag byte: 0 for null, or 1 followed by the float. For example,
        // 14.5f becomes byte 1 then 14.5, and null becomes just byte 0. createFromSerializer reads
        // this field with readNullableFloat, so keep the two in step.
        when (val fontSize = fontSize) {
            null -> writeByte(0)
            else -> {
                writeByte(1)
                writeFloat(fontSize)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Serializer.Creator<WebActionText> = object : Serializer.Creator<WebActionText> {
            override fun createFromSerializer(s: Serializer): WebActionText {
                return WebActionText(
                    text = s.readString()!!,
                    style = s.readString(),
                    backgroundStyle = s.readString(),
                    alignment = s.readString(),
                    selectionColor = s.readString(),
                    fontSize = s.readNullableFloat()
                )
            }

            override fun newArray(size: Int): Array<WebActionText?> {
                return arrayOfNulls(size)
            }
        }
    }
}
