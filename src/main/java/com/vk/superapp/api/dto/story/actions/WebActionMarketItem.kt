/*
 * Describes a market item by title, with an optional product id, owner and link. serializeTo
 * writes them as a string, a nullable long, a parcelable and a string, and CREATOR reads the same
 * four kinds back in the same order.
 */
package com.vk.superapp.api.dto.story.actions

import com.vk.core.serialize.Serializer
import com.vk.dto.common.id.UserId
import com.vk.superapp.api.dto.story.WebStickerType

data class WebActionMarketItem(
    val title: String,
    val productId: Long?,
    val ownerId: UserId?,
    val link: String?
) : StickerAction() {
    init {
        // Makes sure the sticker type companion is initialized
        WebStickerType
    }

    override fun serializeTo(s: Serializer) = with(s) {
        writeString(title)
        writeNullableLong(productId)
        writeParcelable(ownerId)
        writeString(link)
    }

    companion object {
        @JvmField
        val CREATOR: Serializer.Creator<WebActionMarketItem> = object : Serializer.Creator<WebActionMarketItem> {
            override fun createFromSerializer(s: Serializer): WebActionMarketItem {
                return WebActionMarketItem(
                    title = s.readString()!!,
                    productId = s.readNullableLong(),
                    ownerId = s.readParcelable<UserId>(UserId::class.java.classLoader),
                    link = s.readString()
                )
            }

            override fun newArray(size: Int): Array<WebActionMarketItem?> {
                return arrayOfNulls(size)
            }
        }
    }
}
