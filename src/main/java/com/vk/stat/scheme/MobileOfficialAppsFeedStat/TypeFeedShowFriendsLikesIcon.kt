/*
 * Gson payload carrying one required Long under the JSON key event_value.
 */
package com.vk.stat.scheme.MobileOfficialAppsFeedStat

import com.google.gson.annotations.SerializedName

data class TypeFeedShowFriendsLikesIcon(
    @field:SerializedName("event_value")
    private val eventValue: Long
)
