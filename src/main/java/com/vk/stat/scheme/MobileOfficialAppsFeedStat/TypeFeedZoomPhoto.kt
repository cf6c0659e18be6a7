/*
 * Gson payload for zooming a feed photo: a required EventItem, with an optional entry point, photo
 * ID and photo owner ID, each null unless given.
 */
package com.vk.stat.scheme.MobileOfficialAppsFeedStat

import com.vk.stat.scheme.MobileOfficialAppsFeedStat.FeedPostPhotoEntryPoint
import com.vk.stat.scheme.SchemeStat.EventItem
import com.google.gson.annotations.SerializedName

data class TypeFeedZoomPhoto(
    @field:SerializedName("item")
    private val item: EventItem,
    @field:SerializedName("entry_point")
    private val entryPoint: FeedPostPhotoEntryPoint? = null,
    @field:SerializedName("photo_id")
    private val photoId: Int? = null,
    @field:SerializedName("photo_owner_id")
    private val photoOwnerId: Long? = null
)
