/*
 * One kind of WebSticker, given by an action type and a StickerAction, placed with a WebTransform
 * and flagged as deletable or not. serializeTo writes the string, the action, the transform and a
 * 0/1 byte for canDelete, and CREATOR reads them back in the same order. equals and hashCode both
 * cover all four fields.
 */
package com.vk.superapp.api.dto.story

import com.vk.core.serialize.Serializer
import com.vk.superapp.api.dto.story.actions.StickerAction

class WebNativeSticker(
    val actionType: String,
    val action: StickerAction,
    val transform: WebTransform,
    val canDelete: Boolean
) : WebSticker() {
    override fun serializeTo(s: Serializer) {
        s.writeString(actionType)
        s.writeStreamParcelable(action)
        s.writeStreamParcelable(transform)
        // canDelete goes out as one byte, 1 for true and 0 for false, and is read back by
        // readBoolean.
        s.writeByte(if (canDelete) 1.toByte() else 0.toByte())
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WebNativeSticker) return false

        if (actionType != other.actionType) return false
        if (action != other.action) return false
        if (transform != other.transform) return false
        if (canDelete != other.canDelete) return false

        return true
    }

    override fun hashCode(): Int {
        // Each field is folded in with a multiplier of 31, in the same order that equals compares
        // them.
        var result = actionType.hashCode()
        result = 31 * result + action.hashCode()
        result = 31 * result + transform.hashCode()
        result = 31 * result + canDelete.hashCode()
        return result
    }

    override fun toString(): String {
        return "WebNativeSticker(actionType=$actionType, action=$action, transform=$transform, canDelete=$canDelete)"
    }

    companion object {
        @JvmField
        val CREATOR = object : Serializer.Creator<WebNativeSticker> {
            // action and transform are asserted non-null with !!, so a stream missing either one
            // throws NullPointerException rather than yielding a sticker with no action or
            // placement.
            override fun createFromSerializer(s: Serializer) = WebNativeSticker(
                s.readString()!!,
                s.readStreamParcelable<StickerAction>(StickerAction::class.java.classLoader)!!,
                s.readStreamParcelable<WebTransform>(WebTransform::class.java.classLoader)!!,
                s.readBoolean()
            )

            override fun newArray(i: Int) = arrayOfNulls<WebNativeSticker>(i)
        }
    }
}
