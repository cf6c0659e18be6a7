/*
 * Turns a story description (background, camera, stickers, attachment and service settings) from
 * JSON into a WebStoryBox, and writes that value to a Serializer stream and reads it back.
 * Parser.fromJson validates as it goes: any unsupported sticker, clickable-zone action, content
 * type or attachment type throws JSONException and aborts the whole parse. Other bad inputs that
 * throw are a url together with a blob, or a missing source for a non-"none" background.
 * serializeTo and CREATOR.createFromSerializer form one binary format, so the order of their
 * fields must stay identical.
 */
package com.vk.superapp.api.dto.story

import com.vk.core.extensions.JsonExtensions
import com.vk.core.serialize.Serializer
import com.vk.superapp.api.dto.story.actions.StickerActionParser
import org.json.JSONException
import org.json.JSONObject

data class WebStoryBox(
    val backgroundType: String,
    val cameraType: String?,
    val url: String?,
    val blob: String?,
    val locked: Boolean,
    val webStoryAttachment: WebStoryAttachment?,
    val stickers: List<WebSticker>?,
    val serviceInfo: WebServiceInfo?
) : Serializer.StreamParcelableAdapter() {

    /**
     * Fields are written in exactly the order createFromSerializer reads them back; adding,
     * removing or reordering a field on one side without the other shifts every later read and
     * corrupts the value.
     */
    override fun serializeTo(s: Serializer) {
        s.writeString(backgroundType)
        s.writeString(cameraType)
        s.writeString(url)
        s.writeString(blob)
        // The flag goes out as a single byte, 1 or 0, and the reading side gets it back with
        // readBoolean.
        s.writeByte(if (locked) 1.toByte() else 0.toByte())
        s.writeStreamParcelable(webStoryAttachment)
        s.writeTypedList(stickers)
        s.writeStreamParcelable(serviceInfo)
    }

    companion object {

        @JvmField
        val CREATOR: Serializer.Creator<WebStoryBox> = object : Serializer.Creator<WebStoryBox> {
            override fun createFromSerializer(s: Serializer): WebStoryBox {
                // backgroundType is read with !! because the property is non-null and is always
                // written from a non-null value; a stream holding null in that slot would throw
                // here.
                return WebStoryBox(
                    backgroundType = s.readString()!!,
                    cameraType = s.readString(),
                    url = s.readString(),
                    blob = s.readString(),
                    locked = s.readBoolean(),
                    webStoryAttachment = s.readStreamParcelable(WebStoryAttachment::class.java.classLoader),
                    stickers = s.createTypedArrayList(WebSticker::class.java),
                    serviceInfo = s.readStreamParcelable(WebServiceInfo::class.java.classLoader)
                )
            }

            // Gives the Creator's array factory, filled with nulls of the requested size.
            override fun newArray(size: Int): Array<WebStoryBox?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Builds a WebStoryBox from the JSON object; the stickers, attachment and service info are
     * parsed inline rather than by their own types.
     */
    object Parser {
        @JvmStatic
        fun fromJson(json: JSONObject): WebStoryBox {
            // optString gives an empty string when the key is absent, and that is treated as
            // "none", the one background type that needs no url or blob.
            var backgroundType = json.optString("background_type")
            if (backgroundType.isEmpty()) {
                backgroundType = "none"
            }

            val cameraType = json.optString("camera_type", null)
            val url = json.optString("url", null)
            val blob = json.optString("blob", null)
            val locked = json.optBoolean("locked", false)

            val webStoryStickers = json.optJSONArray("stickers")
            // stickers stays null when the key is absent; entries that are not JSON objects are
            // skipped by mapNotNull, but any sticker of an unknown type throws.
            val stickers = webStoryStickers?.let { stickers ->
                (0 until stickers.length()).mapNotNull { stickers.optJSONObject(it) }.map {
                        val stickerType = it.getString("sticker_type")!!
                        val sticker = it.getJSONObject("sticker")!!
                        return@map when (stickerType) {
                            "renderable" -> {
                                val contentType = sticker.getString("content_type")!!
                                val stickerUrl = sticker.optString("url", null)
                                val stickerBlob = sticker.optString("blob", null)
                                // A missing transform falls back to a default WebTransform()
                                // instead of null.
                                val transform = sticker.optJSONObject("transform")?.let { WebTransform.Parser.fromJson(it) } ?: WebTransform()
                                val clickableZones = sticker.optJSONArray("clickable_zones")?.let { zones ->
                                    (0 until zones.length()).mapNotNull { zones.optJSONObject(it) }.map {
                                            val miniActionType = it.getString("action_type")!!
                                            // A zone is kept only if its action_type maps to a
                                            // WebStickerType marked supported; an unknown or
                                            // unsupported one fails the entire parse rather than
                                            // dropping the zone.
                                            if (WebStickerType.fromValue(miniActionType)?.isSupported == true) {
                                                val miniAction = StickerActionParser.fromJson(it)
                                                val clickableAreas = it.optJSONArray("clickable_area")?.let { points ->
                                                    (0 until points.length()).mapNotNull { points.optJSONObject(it) }.map {
                                                            // Missing coordinates default to 0, so {"x":5}
                                                            // becomes point (5, 0).
                                                            val x = if (it.has("x")) it.getInt("x") else 0
                                                            val y = if (it.has("y")) it.getInt("y") else 0
                                                            WebClickablePoint(x, y)
                                                        }.toCollection(ArrayList(points.length()))
                                                }
                                                WebClickableZone(miniActionType, miniAction, clickableAreas)
                                            } else throw JSONException("Not supported action for clickable zone $miniActionType")
                                        }.toCollection(ArrayList(zones.length()))
                                        .toList()
                                }

                                // Only "image" and "gif" are accepted. In the result, an empty
                                // zone list becomes null, and an absent width or height (default
                                // -1) becomes null, so an explicit -1 also reads as null.
                                // canDelete defaults to true.
                                if (contentType in arrayOf("image", "gif")) {
                                    WebRenderableSticker(
                                        contentType = contentType,
                                        url = stickerUrl,
                                        blob = stickerBlob,
                                        transform = transform,
                                        clickableZones = clickableZones?.takeIf { it.isNotEmpty() },
                                        originalWidth = sticker.optInt("original_width", -1).takeIf { it != -1 },
                                        originalHeight = sticker.optInt("original_height", -1).takeIf { it != -1 },
                                        canDelete = sticker.optBoolean("can_delete", true)
                                    )
                                } else throw JSONException("Not supported content_type $contentType")
                            }
                            "native" -> {
                                // For native stickers the action is parsed from the sticker object
                                // itself, not from a nested clickable zone.
                                WebNativeSticker(
                                    actionType = sticker.getString("action_type")!!,
                                    action = StickerActionParser.fromJson(sticker),
                                    transform = sticker.optJSONObject("transform")?.let { WebTransform.Parser.fromJson(it) } ?: WebTransform(),
                                    canDelete = sticker.optBoolean("can_delete", true)
                                )
                            }
                            else -> throw JSONException("sticker type $stickerType not supported")
                        }
                    }.toCollection(ArrayList(webStoryStickers.length()))
            }

            // url and blob are mutually exclusive sources; giving both is rejected.
            if (url != null && blob != null) {
                throw JSONException("You can't pass url and blob immediately")
            }

            // For example, {"background_type":"image"} with neither url nor blob throws, while {}
            // passes, because its type became "none".
            if (url == null && blob == null && backgroundType != "none") {
                throw JSONException("Background type $backgroundType require url or blob")
            }

            return WebStoryBox(
                backgroundType = backgroundType,
                cameraType = cameraType,
                url = url,
                blob = blob,
                locked = locked,
                stickers = stickers,
                webStoryAttachment = json.optJSONObject("attachment")?.let {
                    // The type must be one of url, audio, video or photo, or the parse throws. An
                    // owner_id or id that is absent or 0 becomes null.
                    WebStoryAttachment(
                        text = it.getString("text")!!,
                        type = it.getString("type")!!.takeIf { type -> type in setOf("url", "audio", "video", "photo") }
                            ?: throw JSONException("Attachment type not supported ${it.optString("type", "null")}"),
                        url = it.optString("url", null),
                        ownerId = it.optLong("owner_id", 0).takeIf { id -> id != 0L },
                        itemId = it.optInt("id", 0).takeIf { id -> id != 0 },
                        accessKey = it.optString("access_key", null)
                    )
                },
                serviceInfo = json.optJSONObject("service_info")?.let {
                    // An empty or missing mask_id becomes null, and openTextEditor defaults to
                    // false when absent; the remaining fields come from the JsonExtensions helpers
                    // into nullable properties.
                    WebServiceInfo(
                        maskId = it.optString("mask_id").takeIf { id -> id.isNotEmpty() },
                        openTextEditor = it.optBoolean("open_text_editor"),
                        situationalSuggestId = JsonExtensions.optIntOrNull(it, "situational_suggest_id"),
                        isMaskFavorite = JsonExtensions.optBooleanOrNull(it, "is_favorite"),
                        allowBackgroundEditor = JsonExtensions.optBooleanOrNull(it, "allow_background_editor"),
                        lifetime = JsonExtensions.optIntOrNull(it, "lifetime"),
                        allowCamera = JsonExtensions.optBooleanOrNull(it, "allow_camera")
                    )
                }
            )

        }
    }
}
