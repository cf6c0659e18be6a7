/*
 * Parcelable pair of phone and sat strings, written to and read from the parcel in that fixed
 * order.
 */
package com.vk.whitelabelauth.di.data

import android.os.Parcel
import android.os.Parcelable

data class WhiteLabelAuthData(
    val phone: String,
    val sat: String
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The write order must match createFromParcel: phone first, then sat.
        dest.writeString(phone)
        dest.writeString(sat)
    }

    companion object CREATOR : Parcelable.Creator<WhiteLabelAuthData> {
        override fun createFromParcel(parcel: Parcel): WhiteLabelAuthData {
            // The !! assertions throw NullPointerException if a read string is null; because the
            // constructor forbids nulls, parcels written by writeToParcel read back intact.
            return WhiteLabelAuthData(
                phone = parcel.readString()!!,
                sat = parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<WhiteLabelAuthData?> = arrayOfNulls(size)
    }
}
