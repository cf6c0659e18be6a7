/*
 * Holds a phone number split into its Country and the digits after the country code, and moves it
 * through the Serializer stream. serializeTo() writes the country and then the string, and CREATOR
 * reads them back in that same order.
 */
package com.vk.auth.utils

import auth.ui2.ParcelableReader
import com.vk.auth.enterphone.choosecountry.Country
import com.vk.core.serialize.Serializer

data class VkAuthPhone(
    val country: Country,
    val phoneWithoutCode: String
) : Serializer.StreamParcelableAdapter() {

    companion object {
        @JvmField
        val CREATOR: Serializer.Creator<VkAuthPhone> = object : Serializer.Creator<VkAuthPhone> {
            override fun createFromSerializer(serializer: Serializer): VkAuthPhone {
                // Country comes first, matching the write order in serializeTo().
                val country = ParcelableReader.readParcelable(Country::class.java, serializer) as Country
                // A null string in the stream throws a NullPointerException here instead of
                // producing an instance with a null phone.
                val phoneWithoutCode = serializer.readString()!!
                return VkAuthPhone(country, phoneWithoutCode)
            }

            override fun newArray(size: Int): Array<VkAuthPhone?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun serializeTo(s: Serializer) {
        s.writeParcelable(country)
        s.writeString(phoneWithoutCode)
    }

}
