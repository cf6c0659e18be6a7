/*
 * Holds a question, a button label, a style and a color, all required. serializeTo writes three
 * strings and then an Int, and CREATOR reads them back by position in that order.
 */
package com.vk.superapp.api.dto.story.actions

import com.vk.core.serialize.Serializer
import com.vk.superapp.api.dto.story.WebStickerType

data class WebActionQuestion(
    val question: String,
    val button: String,
    val style: String,
    val color: Int
) : StickerAction() {
    init {
        // Makes sure the sticker type companion is initialized
        WebStickerType
    }

    override fun serializeTo(s: Serializer) = with(s) {
        writeString(question)
        writeString(button)
        writeString(style)
        writeInt(color)
    }

    companion object {
        @JvmField
        val CREATOR = object : Serializer.Creator<WebActionQuestion> {
            // The arguments are positional, so they follow the constructor order question, button,
            // style, color. Each !! throws NullPointerException on a null string.
            override fun createFromSerializer(s: Serializer) = WebActionQuestion(s.readString()!!, s.readString()!!, s.readString()!!, s.readInt())
            override fun newArray(size: Int): Array<WebActionQuestion?> = arrayOfNulls(size)
        }
    }
}
