package com.vk.stat.scheme

import com.google.gson.annotations.SerializedName as b_2

class CommonVasStat {
    /**
     * Both ids are private and default to null, so either may be omitted.
     */
    data class TypeDisplayLocationContext(
        @b_2("primary_id")
        private val primaryId: Long? = null,
        @b_2("secondary_id")
        private val secondaryId: Long? = null
    )
}
