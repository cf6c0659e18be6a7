/*
 * Gson payload for an unfollow click: the follow-source entry point is required, while the target
 * co-owner ID is optional and null by default.
 */
package com.vk.stat.scheme.MobileOfficialAppsFeedStat

import com.vk.stat.scheme.MobileOfficialAppsFeedStat.TypeFeedFollowSourceEntryPoint
import com.google.gson.annotations.SerializedName

data class TypeFeedUnfollowClick(
    @field:SerializedName("entry_point")
    private val entryPoint: TypeFeedFollowSourceEntryPoint,
    @field:SerializedName("target_coowner_id")
    private val targetCoownerId: Long? = null
)
