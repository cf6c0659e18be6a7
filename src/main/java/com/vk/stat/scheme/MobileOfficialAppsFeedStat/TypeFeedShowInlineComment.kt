/*
 * Gson payload for an inline comment, where both the comment ID and the author type are optional
 * and default to null.
 */
package com.vk.stat.scheme.MobileOfficialAppsFeedStat

import com.vk.stat.scheme.MobileOfficialAppsFeedStat.SocialProofAuthorType
import com.google.gson.annotations.SerializedName

data class TypeFeedShowInlineComment(
    @field:SerializedName("comment_id")
    private val commentId: Int? = null,
    @field:SerializedName("event_subtype")
    private val eventSubtype: SocialProofAuthorType? = null
)
