/*
 * Carries SMS details through Android Parcels: a phone string, a message string and two int
 * settings. writeToParcel and CREATOR must use the same order, two strings and then two ints, or
 * the fields will be read into the wrong places.
 */
package com.vk.superapp.api.dto.auth

import android.os.Parcel
import android.os.Parcelable

data class VkAuthSmsInboxField(
    val phoneToSms: String,
    val messageToSend: String,
    val timeOutSec: Int,
    val pollDelaySec: Int
) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(phoneToSms)
            writeString(messageToSend)
            writeInt(timeOutSec)
            writeInt(pollDelaySec)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VkAuthSmsInboxField> = object : Parcelable.Creator<VkAuthSmsInboxField> {
            // Reads in write order; the !! makes a null string in the parcel throw instead of
            // building the object.
            override fun createFromParcel(parcel: Parcel) = parcel.run {
                VkAuthSmsInboxField(
                    phoneToSms = readString()!!,
                    messageToSend = readString()!!,
                    timeOutSec = readInt(),
                    pollDelaySec = readInt(),
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<VkAuthSmsInboxField>(size)
        }
    }
}
