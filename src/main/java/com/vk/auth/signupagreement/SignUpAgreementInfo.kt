/*
 * Parcelable holder for two sign-up agreement flags. writeToParcel stores each Boolean as an Int,
 * 1 or 0. ParcelCreator reads the values back in the same order, and any nonzero value means true.
 * The static CREATOR field is what Android looks up to rebuild instances.
 */
package com.vk.auth.signupagreement

import android.os.Parcel
import android.os.Parcelable

data class SignUpAgreementInfo(
    val isRequired: Boolean,
    val isAccountExisting: Boolean,
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // Order must match createFromParcel: isRequired first, then isAccountExisting.
        writeInt(if (isRequired) 1 else 0)
        writeInt(if (isAccountExisting) 1 else 0)
    }

    /**
     * Zero means the contents hold no file descriptors.
     */
    override fun describeContents(): Int = 0

    class ParcelCreator : Parcelable.Creator<SignUpAgreementInfo> {
        override fun createFromParcel(parcel: Parcel): SignUpAgreementInfo = with(parcel) {
            SignUpAgreementInfo(
                isRequired = readInt() != 0,
                isAccountExisting = readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<SignUpAgreementInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR = ParcelCreator()
    }
}
