/*
 * Ask-password data for extending a partial token, holding the token, an extend hash and an app
 * id, which are written and read in that order.
 */
package com.vk.auth.ui.password.askpassword

import com.vk.core.serialize.Serializer

class VkExtendPartialTokenData(
    val partialToken: String,
    val extendHash: String,
    val appId: Int
) : VkAskPasswordData() {

    override fun serializeTo(dest: Serializer) {
        dest.writeString(partialToken)
        dest.writeString(extendHash)
        // appId goes through writeInt and is read back with readInt, so it round-trips as a plain
        // int.
        dest.writeInt(appId)
    }

    companion object {
        @JvmField
        val CREATOR = object : Serializer.Creator<VkExtendPartialTokenData> {
            override fun createFromSerializer(src: Serializer): VkExtendPartialTokenData {
                // Fields are read in the order serializeTo wrote them; both strings are required,
                // so a null in either slot makes !! throw.
                return VkExtendPartialTokenData(
                    partialToken = src.readString()!!,
                    extendHash = src.readString()!!,
                    appId = src.readInt()
                )
            }

            override fun newArray(size: Int): Array<VkExtendPartialTokenData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
