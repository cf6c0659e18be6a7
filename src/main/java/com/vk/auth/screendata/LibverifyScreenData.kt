/*
 * Stream-serializable screen data whose serializeTo writes four null strings and then a zero byte,
 * whatever the instance holds.
 */
package com.vk.auth.screendata

import com.vk.core.serialize.Serializer

abstract class LibverifyScreenData : Serializer.StreamParcelableAdapter() {

    // Construction always fails
    init {
        throw NullPointerException()
    }

    override fun serializeTo(serializer: Serializer) {
        with(serializer) {
            writeString(null)
            writeString(null)
            writeString(null)
            writeNullableString(null)
            writeByte(0)
        }
    }
}
