package com.vk.stat.scheme.MobileOfficialAppsFeedStat

import serialization.JsonKey

/**
 * source_id is required and has no default.
 */
data class TypeHiddenSourceOpenProfile(
    @field:JsonKey("source_id")
    private val sourceId: Long
)
