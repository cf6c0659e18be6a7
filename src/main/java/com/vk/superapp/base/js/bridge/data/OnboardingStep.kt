/*
 * Holds one onboarding step's texts, optional url and optional base64 image data, and parcels
 * them. The image bitmap is decoded lazily from blob on first access. Because blob never enters
 * the parcel and createFromParcel passes null, a step rebuilt from a parcel always has a null
 * image.
 */
package com.vk.superapp.base.js.bridge.data

import android.os.Parcel
import android.os.Parcelable
import android.util.Base64
import android.graphics.Bitmap
import android.graphics.BitmapFactory


internal data class OnboardingStep(
    val title: String,
    val subtitle: String,
    val positiveButtonText: String,
    val sourceMimeType: String,
    val negativeButtonText: String?,
    val url: String?,
    private val blob: String?,
) : Parcelable {
    // Decoded from the base64 data in blob; not written to the parcel
    val image: Bitmap? by lazy {
        // substringAfter keeps the whole string when there is no base64, marker, so a bare base64
        // payload is decoded as it is.
        blob?.let { base64 ->
            val base64Data = base64.substringAfter("base64,")
            // Malformed base64 throws IllegalArgumentException. Bytes
            // that are not an image make decodeByteArray return null.
            val bytes = Base64.decode(base64Data, Base64.DEFAULT)
            BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        out.writeString(subtitle)
        out.writeString(positiveButtonText)
        out.writeString(sourceMimeType)
        out.writeString(negativeButtonText)
        out.writeString(url)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<OnboardingStep> {
            // Fields are read in the order writeToParcel wrote them, and the four non-null strings
            // use !!, so a null in any of those positions throws.
            override fun createFromParcel(parcel: Parcel) = OnboardingStep(
                title = parcel.readString()!!,
                subtitle = parcel.readString()!!,
                positiveButtonText = parcel.readString()!!,
                sourceMimeType = parcel.readString()!!,
                negativeButtonText = parcel.readString(),
                url = parcel.readString(),
                blob = null
            )

            override fun newArray(size: Int): Array<OnboardingStep?> =
                arrayOfNulls(size)
        }
    }
}
