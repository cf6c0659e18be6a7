/*
 * A WebSticker whose content comes from a url or a blob string. It is placed with a WebTransform
 * and carries optional clickable zones, an optional original size and a deletable flag.
 * serializeTo writes the eight fields in declaration order, using nullable-aware writers for the
 * two sizes. createFromSerializer reads them back in that order into locals before building the
 * object, and it maps an empty zone list to null.
 */
package com.vk.superapp.api.dto.story

import com.vk.core.serialize.Serializer

class WebRenderableSticker(
    val contentType: String,
    val url: String?,
    val blob: String?,
    val transform: WebTransform,
    val clickableZones: List<WebClickableZone>?,
    val originalWidth: Int?,
    val originalHeight: Int?,
    val canDelete: Boolean
) : WebSticker() {
    override fun serializeTo(s: Serializer) {
        s.writeString(contentType)
        s.writeString(url)
        s.writeString(blob)
        s.writeStreamParcelable(transform)
        s.writeStreamParcelableList(clickableZones)
        // The sizes use writeNullableInt so that a null stays distinct from any number. They must
        // be read back with readNullableInt at the same positions.
        s.writeNullableInt(originalWidth)
        s.writeNullableInt(originalHeight)
        s.writeByte(if (canDelete) 1.toByte() else 0.toByte())
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WebRenderableSticker) return false

        if (contentType != other.contentType) return false
        if (url != other.url) return false
        if (blob != other.blob) return false
        if (transform != other.transform) return false
        if (clickableZones != other.clickableZones) return false
        if (originalWidth != other.originalWidth) return false
        if (originalHeight != other.originalHeight) return false
        if (canDelete != other.canDelete) return false

        return true
    }

    override fun hashCode(): Int {
        var result = contentType.hashCode()
        // Nullable fields contribute 0 when null. This keeps hashCode consistent with equals,
        // which treats two nulls as equal.
        result = 31 * result + (url?.hashCode() ?: 0)
        result = 31 * result + (blob?.hashCode() ?: 0)
        result = 31 * result + transform.hashCode()
        result = 31 * result + (clickableZones?.hashCode() ?: 0)
        result = 31 * result + (originalWidth?.hashCode() ?: 0)
        result = 31 * result + (originalHeight?.hashCode() ?: 0)
        result = 31 * result + canDelete.hashCode()
        return result
    }

    override fun toString(): String {
        return "WebRenderableSticker(contentType=$contentType, url=$url, blob=$blob, transform=$transform, clickableZones=$clickableZones, originalWidth=$originalWidth, originalHeight=$originalHeight, canDelete=$canDelete)"
    }

    companion object {
        @JvmField
        val CREATOR = object : Serializer.Creator<WebRenderableSticker> {
            override fun createFromSerializer(s: Serializer): WebRenderableSticker {
                val contentType = s.readString()!!
                val url = s.readString()
                val blob = s.readString()
                // transform is required, so !! throws NullPointerException if the stream holds
                // none.
                val transform = s.readStreamParcelable<WebTransform>(WebTransform::class.java.classLoader)!!
                // takeIf turns an empty list into null, so after decoding clickableZones is either
                // null or holds at least one zone. For example, a sticker written with an empty
                // list comes back with clickableZones == null.
                val clickableZones = s.readStreamParcelableList(WebClickableZone::class.java).takeIf { !it.isNullOrEmpty() }
                val originalWidth = s.readNullableInt()
                val originalHeight = s.readNullableInt()
                val canDelete = s.readBoolean()
                return WebRenderableSticker(
                    contentType,
                    url,
                    blob,
                    transform,
                    clickableZones,
                    originalWidth,
                    originalHeight,
                    canDelete
                )
            }

            override fun newArray(i: Int) = arrayOfNulls<WebRenderableSticker>(i)
        }
    }
}
