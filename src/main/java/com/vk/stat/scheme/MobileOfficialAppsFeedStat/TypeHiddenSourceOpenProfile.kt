/*
 * Gson payload carrying one required Long source ID under source_id.
 */
package com.vk.stat.scheme.MobileOfficialAppsFeedStat

import com.google.gson.annotations.SerializedName

data class TypeHiddenSourceOpenProfile(
    @field:SerializedName("source_id")
    private val sourceId: Long
)
