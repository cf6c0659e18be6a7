/*
 * Holds a template id and a list of user strings. serializeTo writes the Int and then the string
 * list, and CREATOR reads them back in that order.
 */
package com.vk.superapp.api.dto.story.actions

import com.vk.core.serialize.Serializer
import com.vk.superapp.api.dto.story.WebStickerType

/**
 * This is a plain class, not a data class, so equals and hashCode compare by identity.
 */
class WebActionSituationalTemplate(
    val templateId: Int,
    val users: List<String>
) : StickerAction() {
    init {
        // Makes sure the sticker type companion is initialized
        WebStickerType
    }

    override fun serializeTo(s: Serializer) = with(s) {
        writeInt(templateId)
        writeStringList(users)
    }

    companion object {
        @JvmField
        val CREATOR: Serializer.Creator<WebActionSituationalTemplate> = object : Serializer.Creator<WebActionSituationalTemplate> {
            override fun createFromSerializer(s: Serializer): WebActionSituationalTemplate {
                // Null entries are dropped, and a null list becomes an empty ArrayList.
                return WebActionSituationalTemplate(s.readInt(), s.readStringArrayList()?.filterNotNull()?.toList() ?: ArrayList())
            }

            override fun newArray(size: Int): Array<WebActionSituationalTemplate?> {
                return arrayOfNulls(size)
            }
        }
    }
}
