/*
 * The sealed root for ask-password data, plus a User record holding a name, a phone and an avatar.
 * Each class writes its fields through Serializer. Its CREATOR rebuilds the object by reading the
 * same fields in the same order.
 */
package com.vk.auth.ui.password.askpassword

import com.vk.core.serialize.Serializer

sealed class VkAskPasswordData : Serializer.StreamParcelableAdapter() {

    /**
     * All three fields may be null. They are written and read as strings in the order fullName,
     * phone, avatar, so serializeTo and createFromSerializer must change together.
     */
    class User(
        val fullName: String?,
        val phone: String?,
        val avatar: String?
    ) : Serializer.StreamParcelableAdapter() {

        override fun serializeTo(dest: Serializer) {
            dest.writeString(fullName)
            dest.writeString(phone)
            dest.writeString(avatar)
        }

        companion object {

            @JvmField
            val CREATOR = object : Serializer.Creator<User> {
                override fun createFromSerializer(src: Serializer): User {
                    return User(
                        fullName = src.readString(),
                        phone = src.readString(),
                        avatar = src.readString()
                    )
                }

                override fun newArray(size: Int): Array<User?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
