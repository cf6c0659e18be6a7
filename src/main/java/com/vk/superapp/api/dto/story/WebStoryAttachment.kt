/*
 * Describes an attachment on a story: required text and type, plus an optional url, owner id, item
 * id and access key. Fields are written to the Serializer in declaration order, with
 * writeNullableLong and writeNullableInt for the numeric ids. createFromSerializer reads them back
 * in the same order, and equals and hashCode compare all six fields.
 */
package com.vk.superapp.api.dto.story

import com.vk.core.serialize.Serializer

class WebStoryAttachment(
    val text: String,
    val type: String,
    val url: String?,
    val ownerId: Long?,
    val itemId: Int?,
    val accessKey: String?
) : Serializer.StreamParcelableAdapter() {
    override fun serializeTo(s: Serializer) {
        s.writeString(text)
        s.writeString(type)
        s.writeString(url)
        // ownerId is a Long and itemId an Int, so they use different writers. The reader must call
        // readNullableLong and then readNullableInt in exactly this order, or later fields are
        // read from the wrong position.
        s.writeNullableLong(ownerId)
        s.writeNullableInt(itemId)
        s.writeString(accessKey)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WebStoryAttachment) return false

        if (text != other.text) return false
        if (type != other.type) return false
        if (url != other.url) return false
        if (ownerId != other.ownerId) return false
        if (itemId != other.itemId) return false
        if (accessKey != other.accessKey) return false

        return true
    }

    override fun hashCode(): Int {
        var result = text.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + (url?.hashCode() ?: 0)
        result = 31 * result + (ownerId?.hashCode() ?: 0)
        result = 31 * result + (itemId?.hashCode() ?: 0)
        result = 31 * result + (accessKey?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // The item id is printed under the label id rather than itemId.
        return "WebStoryAttachment(text=$text, type=$type, url=$url, ownerId=$ownerId, id=$itemId, accessKey=$accessKey)"
    }

    companion object {
        @JvmField
        val CREATOR = object : Serializer.Creator<WebStoryAttachment> {
            // The return type is nullable, yet the body either returns a new object or throws.
            override fun createFromSerializer(serializer: Serializer): WebStoryAttachment? {
                // text and type are asserted non-null with !!, so a null in either throws
                // NullPointerException. The other four fields may be null.
                val text: String = serializer.readString()!!
                val type: String = serializer.readString()!!
                val url: String? = serializer.readString()
                val ownerId: Long? = serializer.readNullableLong()
                val id: Int? = serializer.readNullableInt()
                val accessKey: String? = serializer.readString()
                return WebStoryAttachment(
                    text,
                    type,
                    url,
                    ownerId,
                    id,
                    accessKey
                )
            }

            override fun newArray(i: Int): Array<WebStoryAttachment?> {
                return arrayOfNulls(i)
            }
        }
    }
}
