/*
 * Models an unavailability reason as either the data-less MaxSdk or MinSdk carrying an sdkVersion,
 * each both kotlinx-serializable and Parcelable. Each subtype writes exactly one Int and its
 * CREATOR reads one Int back, so writer and reader must stay in step.
 */
package ru.vk.store.feature.storeapp.status.api.presentation

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
public sealed class UnavailableReason : Parcelable {
    @Serializable
    public object MaxSdk : UnavailableReason() {
        @JvmField
        public val CREATOR: Parcelable.Creator<MaxSdk> = object : Parcelable.Creator<MaxSdk> {
            override fun createFromParcel(parcel: Parcel): MaxSdk? {
                // Consume the marker written by writeToParcel
                parcel.readInt()
                return MaxSdk
            }

            override fun newArray(size: Int): Array<MaxSdk?> = arrayOfNulls(size)
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Writes a fixed 1 that carries no data; createFromParcel reads it and discards it,
            // returning the singleton.
            dest.writeInt(1)
        }
    }

    @Serializable
    public data class MinSdk(val sdkVersion: Int) : UnavailableReason() {
        public companion object {
            @JvmField
            public val CREATOR: Parcelable.Creator<MinSdk> = object : Parcelable.Creator<MinSdk> {
                override fun createFromParcel(parcel: Parcel): MinSdk? {
                    // Reads back the one Int from writeToParcel, so an sdkVersion of 21 returns
                    // MinSdk(21).
                    return MinSdk(parcel.readInt())
                }

                override fun newArray(size: Int): Array<MinSdk?> = arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(sdkVersion)
        }
    }
}
