/*
 * Holds the inputs of an access-check step, namely a token, a phone mask and two flags, and
 * carries them through the Serializer stream that wraps an Android Parcel. serializeTo and the
 * CREATOR must walk the fields in the same order: string, flag, string, flag.
 */
package com.vk.auth.verification.checkaccess

import android.os.Parcel
import com.vk.core.serialize.Serializer

data class VkCheckAccessRequiredData(
    val satToken: String?,
    val isFullscreen: Boolean,
    val phoneMask: String?,
    val requestAccessFactor: Boolean
) : Serializer.StreamParcelable {

    override fun describeContents(): Int = 0
    override fun serializeTo(serializer: Serializer) {
        serializer.writeString(satToken)
        // Each Boolean goes out as a single byte, 1 or 0, and the creator reads it back with
        // readBoolean at the same position.
        serializer.writeByte(if (isFullscreen) 1 else 0)
        serializer.writeString(phoneMask)
        serializer.writeByte(if (requestAccessFactor) 1 else 0)
    }

    /**
     * Parceling goes through the same serializeTo, so the Parcel and stream forms share one field
     * layout.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) =
        serializeTo(Serializer(parcel))

    companion object {
        @JvmField
        val CREATOR: Serializer.Creator<VkCheckAccessRequiredData> =
            object : Serializer.Creator<VkCheckAccessRequiredData> {
                // Fields are read in the exact order serializeTo writes them, so reordering either
                // side shifts every later read.
                override fun createFromSerializer(serializer: Serializer): VkCheckAccessRequiredData {
                    return VkCheckAccessRequiredData(
                        satToken = serializer.readString(),
                        isFullscreen = serializer.readBoolean(),
                        phoneMask = serializer.readString(),
                        requestAccessFactor = serializer.readBoolean()
                    )
                }

                override fun newArray(size: Int): Array<VkCheckAccessRequiredData?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
