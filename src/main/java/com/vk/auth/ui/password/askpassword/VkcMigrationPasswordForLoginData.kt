/*
 * Carries a password and an optional User through the migration login flow as VkAskPasswordData.
 * It writes the password as a string, then the user as a nested stream parcelable, and CREATOR
 * reads both back in that order.
 */
package com.vk.auth.ui.password.askpassword

import com.vk.core.serialize.Serializer

class VkcMigrationPasswordForLoginData internal constructor(
    val password: String,
    val user: User?
) : VkAskPasswordData() {
    override fun serializeTo(serializer: Serializer) {
        serializer.writeString(password)
        serializer.writeStreamParcelable(user)
    }

    companion object {
        @JvmField
        val CREATOR = object : Serializer.Creator<VkcMigrationPasswordForLoginData> {
            override fun createFromSerializer(serializer: Serializer): VkcMigrationPasswordForLoginData {
                // The password is written non-null, so the !! relies on a string being present at
                // this position. The user is read with User's class loader and is null when none
                // was written.
                val password = serializer.readString()!!
                val user: User? = serializer.readStreamParcelable(User::class.java.classLoader)
                return VkcMigrationPasswordForLoginData(password, user)
            }

            override fun newArray(size: Int): Array<VkcMigrationPasswordForLoginData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
