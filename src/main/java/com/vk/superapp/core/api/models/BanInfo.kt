/*
 * Carries three optional strings through the stream serializer. serializeTo writes them in a fixed
 * order, and CREATOR reads them back in that same order.
 */
package com.vk.superapp.core.api.models

import com.vk.core.serialize.Serializer

data class BanInfo(
    val memberName: String? = null,
    val accessToken: String? = null,
    val secret: String? = null
) : Serializer.StreamParcelableAdapter() {

    override fun serializeTo(serializer: Serializer) {
        with(serializer) {
            writeString(memberName)
            writeString(accessToken)
            writeString(secret)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Serializer.Creator<BanInfo> {
            // Reads must follow the write order in serializeTo, because swapping either side alone
            // would put values into the wrong fields.
            override fun createFromSerializer(s: Serializer) =
                BanInfo(
                    s.readString(),
                    s.readString(),
                    s.readString()
                )

            override fun newArray(size: Int): Array<BanInfo?> = arrayOfNulls(size)
        }
    }
}
