/*
 * Ask-password data for extending a silent token, holding the token, its uuid and a list of
 * SilentTokenProviderInfo items. All three are serialized and read back in that order.
 */
package com.vk.auth.ui.password.askpassword

import com.vk.core.serialize.Serializer
import com.vk.jalsavel.SilentTokenProviderInfo

class VkExtendSilentTokenData(
        val silentToken: String,
        val silentTokenUuid: String,
        val silentTokenProviderInfoItems: List<SilentTokenProviderInfo>
) : VkAskPasswordData() {

    override fun serializeTo(dest: Serializer) {
        dest.writeString(silentToken)
        dest.writeString(silentTokenUuid)
        // The list is written as a parcelable list and read back with readParcelableArrayList
        // using SilentTokenProviderInfo's class loader, so both methods must agree on the item
        // type.
        dest.writeParcelableList(silentTokenProviderInfoItems)
    }

    companion object {

        @JvmField
        val CREATOR = object : Serializer.Creator<VkExtendSilentTokenData> {
            override fun createFromSerializer(src: Serializer): VkExtendSilentTokenData {
                return VkExtendSilentTokenData(
                        silentToken = src.readString()!!,
                        silentTokenUuid = src.readString()!!,
                        silentTokenProviderInfoItems = src.readParcelableArrayList(SilentTokenProviderInfo::class.java.classLoader)
                )
            }

            override fun newArray(size: Int): Array<VkExtendSilentTokenData?> {
                return arrayOfNulls(size)
            }
        }
    }

}
