/*
 * Carries the outcome of a phone validation as a Parcelable event: Success wraps a
 * VkPhoneValidationCompleteResult, and Error wraps a PhoneValidationReason. The interface is
 * sealed, so a when over it can cover both cases without an else branch. Each case's companion is
 * named CREATOR, which lets it serve as that class's Parcelable creator.
 */
package com.vk.auth.validation.fullscreen.helper

import android.os.Parcel
import android.os.Parcelable
import com.vk.auth.validation.VkPhoneValidationCompleteResult
import phone.PhoneValidationReason

sealed interface PhoneValidationPendingEvent : Parcelable {

    class Success(val result: VkPhoneValidationCompleteResult) : PhoneValidationPendingEvent {

        companion object CREATOR : Parcelable.Creator<Success> {
            override fun createFromParcel(parcel: Parcel): Success {
                // The nested result is read with this class's class loader, and a null entry
                // throws at the !!.
                return Success(
                    parcel.readParcelable<VkPhoneValidationCompleteResult>(Success::class.java.classLoader)!!
                )
            }

            override fun newArray(size: Int): Array<Success?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeParcelable(result, flags)
        }
    }

    class Error(val reason: PhoneValidationReason) : PhoneValidationPendingEvent {

        companion object CREATOR : Parcelable.Creator<Error> {
            override fun createFromParcel(parcel: Parcel): Error {
                // This restores the enum from its stored name. valueOf throws
                // IllegalArgumentException if that name no longer matches a constant.
                return Error(PhoneValidationReason.valueOf(parcel.readString()!!))
            }

            override fun newArray(size: Int): Array<Error?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(reason.name)
        }
    }


}
