/*
 * Enum of ad formats whose only constant, NATIVE, serializes as "native" and is parcelled as its
 * Kotlin constant name.
 */
package ru.vk.store.feature.advertisement.impl.data

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal enum class AdFormatDto : Parcelable {
    @SerialName("native")
    NATIVE,
    ;

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AdFormatDto> {
            // Reads back the name written by writeToParcel; a null or unknown name throws, either
            // from the non-null assertion or from valueOf.
            override fun createFromParcel(parcel: Parcel) = valueOf(parcel.readString()!!)

            override fun newArray(size: Int) = arrayOfNulls<AdFormatDto>(size)
        }
    }
}
