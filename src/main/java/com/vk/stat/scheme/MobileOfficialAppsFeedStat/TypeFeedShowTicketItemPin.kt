package com.vk.stat.scheme.MobileOfficialAppsFeedStat

import com.vk.stat.scheme.MobileOfficialAppsConPostingStat.VkTicket
import com.vk.stat.scheme.SchemeStat.FeedPinEntryPoint
import com.google.gson.annotations.SerializedName as JsonKey

/**
 * Every field defaults to null, so constructing with no arguments is allowed.
 */
data class TypeFeedShowTicketItemPin(
    @field:JsonKey("entry_point")
    private val entryPoint: FeedPinEntryPoint? = null,
    @field:JsonKey("video_track_code")
    private val videoTrackCode: String? = null,
    @field:JsonKey("ticket")
    private val ticket: VkTicket? = null
)
