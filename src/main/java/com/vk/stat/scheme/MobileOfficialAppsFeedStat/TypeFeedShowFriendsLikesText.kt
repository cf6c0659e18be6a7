/*
 * Gson payload holding a single required Long, written under the event_value key.
 */
package com.vk.stat.scheme.MobileOfficialAppsFeedStat

import com.google.gson.annotations.SerializedName

data class TypeFeedShowFriendsLikesText(
    @field:SerializedName("event_value")
    private val eventValue: Long
)
