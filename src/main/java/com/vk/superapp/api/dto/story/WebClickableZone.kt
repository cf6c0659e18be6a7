/*
 * Describes a tappable region of a story: an action type string, the StickerAction it triggers and
 * an optional outline made of WebClickablePoint values. It is serialized as the string, then the
 * nested action, then the point list, and the creator reads the same three items in that order.
 * equals and hashCode work by content, so zone lists held by WebRenderableSticker compare
 * meaningfully.
 */
package com.vk.superapp.api.dto.story

import com.vk.core.serialize.Serializer
import com.vk.superapp.api.dto.story.actions.StickerAction

class WebClickableZone(
    val actionType: String,
    val action: StickerAction,
    val clickableArea: List<WebClickablePoint>?
) : Serializer.StreamParcelableAdapter() {
    override fun serializeTo(s: Serializer) {
        s.writeString(actionType)
        s.writeStreamParcelable(action)
        s.writeStreamParcelableList(clickableArea)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WebClickableZone) return false

        if (actionType != other.actionType) return false
        if (action != other.action) return false
        // List equality compares points pairwise in order, so the same points listed in a
        // different order make two zones unequal.
        if (clickableArea != other.clickableArea) return false

        return true
    }

    override fun hashCode(): Int {
        var result = actionType.hashCode()
        result = 31 * result + action.hashCode()
        result = 31 * result + (clickableArea?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "WebClickableZone(actionType=$actionType, action=$action, clickableArea=$clickableArea)"
    }
    companion object {
        @JvmField
        val CREATOR = object : Serializer.Creator<WebClickableZone> {
            // actionType and action are asserted non-null, while the point list may come back
            // null. An empty point list is kept as read here; unlike the zone list in
            // WebRenderableSticker, it is not turned into null.
            override fun createFromSerializer(s: Serializer) = WebClickableZone(
                s.readString()!!,
                s.readStreamParcelable<StickerAction>(StickerAction::class.java.classLoader)!!,
                s.readStreamParcelableList(WebClickablePoint::class.java)
            )

            override fun newArray(i: Int) = arrayOfNulls<WebClickableZone>(i)
        }
    }
}
