/*
 * Gson-mapped holder of an optional source screen, left null when absent.
 */
package com.vk.stat.scheme

import com.google.gson.annotations.SerializedName

data class TypeClassifiedsViewCollectionItem(
    @SerializedName("source_screen")
    val sourceScreen: com.vk.stat.scheme.MobileOfficialAppsCoreNavStat.EventScreen? = null
)
