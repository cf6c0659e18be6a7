package com.vk.stat.scheme.MobileOfficialAppsFeedStat

import com.google.gson.annotations.SerializedName as JsonKey

/**
 * source_id is required and has no default.
 */
data class TypeHiddenSourceOpenProfile(
    @field:JsonKey("source_id")
    private val sourceId: Long
)
