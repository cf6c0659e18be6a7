/*
 * Ask-password data for a SAT login, made of an optional sid and a required User. The constructor
 * fixes the login passed to the superclass and sets isPhoneSid to false.
 */
package com.vk.auth.ui.password.askpassword

import com.vk.core.serialize.Serializer
import auth.ui2.ParcelableReader

class VkAskPasswordSATLoginData(
        sid: String?,
        user: VkAskPasswordData.User
) : VkAskPasswordForLoginData("", sid, false, user) {

    /**
     * The login is not written, because the constructor always supplies the same value when the
     * object is read back.
     */
    override fun serializeTo(dest: Serializer) {
        dest.writeString(sid)
        dest.writeParcelable(user)
    }

    companion object {

        @JvmField
        val CREATOR = object : Serializer.Creator<VkAskPasswordSATLoginData> {
            override fun createFromSerializer(src: Serializer): VkAskPasswordSATLoginData {
                return VkAskPasswordSATLoginData(
                        sid = src.readString(),
                        user = ParcelableReader.readParcelable(VkAskPasswordData.User::class.java, src) as VkAskPasswordData.User
                )
            }

            override fun newArray(size: Int): Array<VkAskPasswordSATLoginData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
