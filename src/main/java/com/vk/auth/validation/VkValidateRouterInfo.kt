package com.vk.auth.validation

import com.vk.core.serialize.Serializer

abstract class VkValidateRouterInfo : Serializer.StreamParcelableAdapter() {

    /**
     * Writes a fixed layout whatever the subclass holds: a null string, two zero ints, then a null
     * parcelable.
     */
    override fun s(s: Serializer) {
        s.z(null)
        s.p(0)
        s.p(0)
        s.u(null)
    }

}
