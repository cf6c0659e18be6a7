package com.vk.stat.scheme.MobileOfficialAppsFeedStat

import com.vk.stat.scheme.SchemeStat.EventItem
import com.vk.stat.scheme.SchemeStat.FeedPinEntryPoint
import com.google.gson.annotations.SerializedName as JsonKey

/**
 * Only item is required. The other fields default to null and may be set independently.
 */
data class TypeFeedShowProductPin(
    @field:JsonKey("item")
    private val item: EventItem,
    @field:JsonKey("entry_point")
    private val entryPoint: FeedPinEntryPoint? = null,
    @field:JsonKey("carousel_image_index")
    private val carouselImageIndex: Int? = null,
    @field:JsonKey("video_track_code")
    private val videoTrackCode: String? = null
)
