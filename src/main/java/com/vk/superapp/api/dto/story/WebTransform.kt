package com.vk.superapp.api.dto.story

import com.vk.core.serialize.Serializer
import org.json.JSONObject

/**
 * A story sticker's transform as the story box JSON gives it ("transform" object); kept as that JSON text,
 * since the stickers only parse, compare and pass it on. The default is the empty transform.
 */
data class WebTransform(val json: String = "{}") : Serializer.StreamParcelableAdapter() {

    override fun serializeTo(s: Serializer) {
        s.writeString(json)
    }

    object Parser {
        fun fromJson(json: JSONObject): WebTransform = WebTransform(json.toString())
    }

    companion object {
        @JvmField
        val CREATOR: Serializer.Creator<WebTransform> = object : Serializer.Creator<WebTransform> {
            override fun createFromSerializer(s: Serializer): WebTransform = WebTransform(s.readString() ?: "{}")
            override fun newArray(size: Int): Array<WebTransform?> = arrayOfNulls(size)
        }
    }
}
