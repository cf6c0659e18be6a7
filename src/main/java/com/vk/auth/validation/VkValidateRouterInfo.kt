/*
 * Any subclass that does not override this writes the same fixed record: a null string, two zero
 * ints and a null parcelable.
 */
package com.vk.auth.validation

import com.vk.core.serialize.Serializer

abstract class VkValidateRouterInfo : Serializer.StreamParcelableAdapter() {

    override fun serializeTo(s: Serializer) {
        s.writeString(null)
        s.writeInt(0)
        s.writeInt(0)
        s.writeParcelable(null)
    }

}
