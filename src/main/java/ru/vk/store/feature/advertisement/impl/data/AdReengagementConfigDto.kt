/*
 * Three reengagement flags that can be JSON-serialized and parcelled. In the parcel, each boolean
 * is stored as an int in a fixed order, and CREATOR decodes them in that same order.
 */
package ru.vk.store.feature.advertisement.impl.data

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
internal class AdReengagementConfigDto(
    val enabled: Boolean,
    val fallbackRequired: Boolean,
    val fallbackInWholeApp: Boolean,
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each flag becomes 1 or 0; the order of these writes must match the order of the reads.
        parcel.writeInt(if (enabled) 1 else 0)
        parcel.writeInt(if (fallbackRequired) 1 else 0)
        parcel.writeInt(if (fallbackInWholeApp) 1 else 0)
    }

    companion object {
        @JvmField
        @Suppress("unused")
        val CREATOR = object : Parcelable.Creator<AdReengagementConfigDto> {
            // Any nonzero int reads as true, so 1 gives true and 0 gives false.
            override fun createFromParcel(parcel: Parcel) = AdReengagementConfigDto(
                enabled = parcel.readInt() != 0,
                fallbackRequired = parcel.readInt() != 0,
                fallbackInWholeApp = parcel.readInt() != 0,
            )

            override fun newArray(size: Int) = arrayOfNulls<AdReengagementConfigDto>(size)
        }
    }
}
