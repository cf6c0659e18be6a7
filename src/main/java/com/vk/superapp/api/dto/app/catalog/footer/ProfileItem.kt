/*
 * Pairs a user id with a WebImage and carries them through an Android Parcel: writeToParcel writes
 * userId and then the photo, and the Parcel constructor reads them back in that same order.
 */
package com.vk.superapp.api.dto.app.catalog.footer

import android.os.Parcel
import android.os.Parcelable
import com.vk.superapp.api.dto.app.WebImage

data class ProfileItem(val userId: Long, val photo: WebImage) : Parcelable {

    /**
     * The photo is asserted non-null, so a parcel whose image entry reads back as null throws
     * NullPointerException instead of producing an item.
     */
    constructor(parcel: Parcel) : this(
        userId = parcel.readLong(),
        photo = parcel.readParcelable(WebImage::class.java.classLoader)!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(userId)
        parcel.writeParcelable(photo, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProfileItem> {
        override fun createFromParcel(parcel: Parcel): ProfileItem {
            return ProfileItem(parcel)
        }

        override fun newArray(size: Int): Array<ProfileItem?> {
            return arrayOfNulls(size)
        }
    }

}
