/*
 * Holds a user's full name, phone and avatar URL, each of which may be null, and round-trips them
 * through the Serializer stream. serializeTo writes the three strings, and CREATOR reads them back
 * in the same order to rebuild the object.
 */
package com.vk.auth.ui.fastlogin

import com.vk.core.serialize.Serializer

data class VkFastLoginNoNeedDataUserInfo(
    val fullName: String?,
    val phone: String?,
    val avatarUrl: String?
): Serializer.StreamParcelableAdapter() {
    /**
     * The write order of fullName, phone and avatarUrl must match the read order in
     * createFromSerializer, or values land in the wrong fields.
     */
    override fun serializeTo(serializer: Serializer) {
        serializer.writeString(this.fullName)
        serializer.writeString(this.phone)
        serializer.writeString(this.avatarUrl)
    }

    companion object {
        @JvmField
        val CREATOR = object : Serializer.Creator<VkFastLoginNoNeedDataUserInfo> {

            override fun createFromSerializer(serializer: Serializer): VkFastLoginNoNeedDataUserInfo {
                val fullName = serializer.readString()
                val phone = serializer.readString()
                val avatarUrl = serializer.readString()
                return VkFastLoginNoNeedDataUserInfo(fullName, phone, avatarUrl)
            }

            override fun newArray(size: Int): Array<VkFastLoginNoNeedDataUserInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
