/*
 * Parcels the user ids already in a multi-account session, together with a flag, a metadata Bundle
 * and an account limit that defaults to Int.MAX_VALUE. The list is written as a count followed by
 * each id, and createFromParcel reads that count before it reads the other fields.
 */
package com.vk.auth.screendata

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import com.vk.dto.common.id.UserId

data class MultiAccountData(
    val usersInMultiAccount: List<UserId>,
    val openJustAuth: Boolean,
    val metadata: Bundle,
    val accountsLimit: Int = Int.MAX_VALUE
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The size prefix tells createFromParcel how many ids to read; for example, two users give
        // the int 2 followed by two parcelables.
        dest.writeInt(usersInMultiAccount.size)
        usersInMultiAccount.forEach {
            dest.writeParcelable(it, flags)
        }
        dest.writeInt(if (openJustAuth) 1 else 0)
        dest.writeBundle(metadata)
        dest.writeInt(accountsLimit)
    }

    companion object CREATOR : Parcelable.Creator<MultiAccountData> {
        init {
            // Default empty instance; the result is not kept
            MultiAccountData(emptyList(), false, Bundle())
        }

        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): MultiAccountData {
            val usersCount = parcel.readInt()
            val users = ArrayList<UserId?>(usersCount)
            repeat(usersCount) {
                users.add(parcel.readParcelable(MultiAccountData::class.java.classLoader))
            }
            return MultiAccountData(
                users as List<UserId>,
                parcel.readInt() != 0,
                parcel.readBundle(MultiAccountData::class.java.classLoader)!!,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<MultiAccountData?> = arrayOfNulls(size)
    }
}
