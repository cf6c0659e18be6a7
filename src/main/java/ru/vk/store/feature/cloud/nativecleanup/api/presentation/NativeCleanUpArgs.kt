/*
 * Wraps a NavigationSource as screen arguments, serializable through kotlinx and parcelable by
 * hand through writeToParcel and CREATOR.
 */
package ru.vk.store.feature.cloud.nativecleanup.api.presentation

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable
import ru.vk.store.util.navigation.BaseArgs

@Serializable
data class NativeCleanUpArgs(val navigationSource: NavigationSource) : BaseArgs() {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Only the constant's name is stored, and createFromParcel reads that one string back.
        dest.writeString(navigationSource.name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NativeCleanUpArgs> = object : Parcelable.Creator<NativeCleanUpArgs> {
            // Throws if the string read is null or names no NavigationSource constant.
            override fun createFromParcel(parcel: Parcel) = NativeCleanUpArgs(
                NavigationSource.valueOf(parcel.readString()!!)
            )
            override fun newArray(size: Int) = arrayOfNulls<NativeCleanUpArgs?>(size)
        }
    }
}
