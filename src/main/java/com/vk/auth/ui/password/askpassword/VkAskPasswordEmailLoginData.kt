/*
 * Ask-password data for an email login, holding the login, an optional sid and an optional Bundle
 * payload; the superclass always receives true for isPhoneSid and a null user.
 */
package com.vk.auth.ui.password.askpassword

import android.os.Bundle
import com.vk.core.serialize.Serializer

class VkAskPasswordEmailLoginData(
    login: String,
    sid: String?,
    val payload: Bundle?
) : VkAskPasswordForLoginData(login, sid, true, null) {

    /**
     * Only login, sid and payload are written; the superclass user is not, because this class
     * always sets it to null.
     */
    override fun serializeTo(dest: Serializer) {
        dest.writeString(login)
        dest.writeString(sid)
        dest.writeParcelable(payload)
    }

    companion object {
        @JvmField
        val CREATOR = object : Serializer.Creator<VkAskPasswordEmailLoginData> {
            override fun createFromSerializer(src: Serializer): VkAskPasswordEmailLoginData {
                return VkAskPasswordEmailLoginData(
                    login = src.readString()!!,
                    sid = src.readString(),
                    payload = src.readParcelable(Bundle::class.java.classLoader)
                )
            }

            override fun newArray(size: Int): Array<VkAskPasswordEmailLoginData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
