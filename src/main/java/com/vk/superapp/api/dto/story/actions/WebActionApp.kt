/*
 * Holds an app id and an optional context string as a sticker action. serializeTo writes the Int
 * first and then the nullable String, and CREATOR reads them back in that same fixed order.
 */
package com.vk.superapp.api.dto.story.actions

import com.vk.core.serialize.Serializer
import com.vk.superapp.api.dto.story.WebStickerType

data class WebActionApp(val appId: Int, val appContext: String?) : StickerAction() {
    init {
        // Makes sure the sticker type companion is initialized
        WebStickerType
    }

    override fun serializeTo(s: Serializer) {
        s.writeInt(appId)
        s.writeString(appContext)
    }

    companion object {
        @JvmField
        val CREATOR: Serializer.Creator<WebActionApp> = object : Serializer.Creator<WebActionApp> {
            // Reads the fields in the order serializeTo wrote them, so the first Int becomes
            // appId.
            override fun createFromSerializer(s: Serializer) = WebActionApp(s.readInt(), s.readString())
            override fun newArray(size: Int): Array<WebActionApp?> = arrayOfNulls(size)
        }
    }
}
