/*
 * Gson payload holding one required SocialProofAuthorType, written under the event_subtype key.
 */
package com.vk.stat.scheme.MobileOfficialAppsFeedStat

import com.vk.stat.scheme.MobileOfficialAppsFeedStat.SocialProofAuthorType
import com.google.gson.annotations.SerializedName

data class TypeFeedShowIconComment(
    @field:SerializedName("event_subtype")
    private val eventSubtype: SocialProofAuthorType
)
