/*
 * Gson payload for a shown ticket item pin; every field is optional and defaults to null, covering
 * entry point, video track code and VkTicket.
 */
package com.vk.stat.scheme.MobileOfficialAppsFeedStat

import com.vk.stat.scheme.MobileOfficialAppsConPostingStat.VkTicket
import com.vk.stat.scheme.SchemeStat.FeedPinEntryPoint
import com.google.gson.annotations.SerializedName

data class TypeFeedShowTicketItemPin(
    @field:SerializedName("entry_point")
    private val entryPoint: FeedPinEntryPoint? = null,
    @field:SerializedName("video_track_code")
    private val videoTrackCode: String? = null,
    @field:SerializedName("ticket")
    private val ticket: VkTicket? = null
)
