/*
 * Wraps one flag so it can travel in a Parcel as a single int, 1 for true and 0 for false.
 */
package com.vk.auth.verification.base.stats

import android.os.Parcel
import android.os.Parcelable

data class VerificationStatStartedFromReg(
    val value: Boolean
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (value) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<VerificationStatStartedFromReg> {
        override fun createFromParcel(parcel: Parcel): VerificationStatStartedFromReg {
            // Any nonzero int reads back as true, so only 0 restores false; this read must mirror
            // the single writeInt in writeToParcel.
            return VerificationStatStartedFromReg(parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<VerificationStatStartedFromReg?> {
            return arrayOfNulls(size)
        }
    }
}
