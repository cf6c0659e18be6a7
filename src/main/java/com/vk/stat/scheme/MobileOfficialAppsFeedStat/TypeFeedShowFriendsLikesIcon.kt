package com.vk.stat.scheme.MobileOfficialAppsFeedStat

import serialization.JsonKey

/**
 * event_value is required; with no default, every instance must supply it.
 */
data class TypeFeedShowFriendsLikesIcon(
    @field:JsonKey("event_value")
    private val eventValue: Long
)
