/*
 * Sends optional timeout and experiment-group values plus a button flag across Android Parcels.
 * Each nullable field is written as an int flag followed by the value only when it is present.
 * createFromParcel reads those flags in the same order.
 */
package com.vk.superapp.api.dto.auth.validateaccount

import android.os.Parcel
import android.os.Parcelable

data class MaxOptions(
    val timeout: Long?,
    val experimentGroup: Int?,
    val showOpenMaxButton: Boolean
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Example: timeout null, experimentGroup 3 and showOpenMaxButton true are written as the
        // ints 0, 1, 3 and 1.
        timeout?.let {
            dest.writeInt(1)
            dest.writeLong(it)
        } ?: run { dest.writeInt(0) }
        experimentGroup?.let {
            dest.writeInt(1)
            dest.writeInt(it)
        } ?: run { dest.writeInt(0) }
        dest.writeInt(if (showOpenMaxButton) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MaxOptions> = object : Parcelable.Creator<MaxOptions> {
            override fun createFromParcel(parcel: Parcel) = parcel.run {
                MaxOptions(
                    timeout = if (readInt() != 0) readLong() else null,
                    experimentGroup = if (readInt() != 0) readInt() else null,
                    showOpenMaxButton = readInt() != 0
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<MaxOptions>(size)
        }
    }
}
