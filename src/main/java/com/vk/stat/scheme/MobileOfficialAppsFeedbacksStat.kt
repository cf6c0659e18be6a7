/*
 * Defines a Gson-serializable payload whose blockId is written as JSON key block_id.
 */
package com.vk.stat.scheme

import com.google.gson.annotations.SerializedName

class MobileOfficialAppsFeedbacksStat {
    data class TypeFeedbackView(
        @SerializedName("block_id")
        val blockId: String
    )
}
