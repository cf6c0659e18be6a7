/*
 * Two optional ids for a display location, written by Gson under snake_case keys.
 */
package com.vk.stat.scheme

import com.google.gson.annotations.SerializedName

class CommonVasStat {
    data class TypeDisplayLocationContext(
        @SerializedName("primary_id")
        private val primaryId: Long? = null,
        @SerializedName("secondary_id")
        private val secondaryId: Long? = null
    )
}
