/*
 * Parcels the options for the first auth screen, a boolean flag stored as an int and two optional
 * strings, and reads them back in the same order.
 */
package com.vk.auth.screendata

import android.os.Parcel
import android.os.Parcelable

class DefaultFirstScreenData(
    val openEnterLoginPassword: Boolean,
    val registrationUnauthorizedId: String?,
    val inviteHash: String?
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (openEnterLoginPassword) 1 else 0)
        // A null passes through writeString and comes back as null, so both strings stay optional
        // across the Parcel.
        dest.writeString(registrationUnauthorizedId)
        dest.writeString(inviteHash)
    }

    companion object CREATOR : Parcelable.Creator<DefaultFirstScreenData> {
        override fun createFromParcel(parcel: Parcel): DefaultFirstScreenData {
            return DefaultFirstScreenData(
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<DefaultFirstScreenData?> = arrayOfNulls(size)
    }
}
