/*
 * Gson payload for a shown product pin: a required EventItem, plus an optional entry point,
 * carousel image index and video track code, each under its own snake_case JSON key.
 */
package com.vk.stat.scheme.MobileOfficialAppsFeedStat

import com.vk.stat.scheme.SchemeStat.EventItem
import com.vk.stat.scheme.SchemeStat.FeedPinEntryPoint
import com.google.gson.annotations.SerializedName

data class TypeFeedShowProductPin(
    @field:SerializedName("item")
    private val item: EventItem,
    @field:SerializedName("entry_point")
    private val entryPoint: FeedPinEntryPoint? = null,
    @field:SerializedName("carousel_image_index")
    private val carouselImageIndex: Int? = null,
    @field:SerializedName("video_track_code")
    private val videoTrackCode: String? = null
)
