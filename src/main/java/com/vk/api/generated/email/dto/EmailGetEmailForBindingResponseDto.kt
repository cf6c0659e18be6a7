/*
 * Holds the email, web link and mobile link that Gson fills from the JSON keys email, web_link and
 * mobile_link. It also writes them to a Parcel and reads them back. writeToParcel and
 * createFromParcel must use the same order (email, webLink, mobileLink), or the values would land
 * in the wrong fields.
 */
package com.vk.api.generated.email.dto

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class EmailGetEmailForBindingResponseDto(
    @SerializedName("email")
    val email: String? = null,
    @SerializedName("web_link")
    val webLink: String? = null,
    @SerializedName("mobile_link")
    val mobileLink: String? = null,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(email)
        writeString(webLink)
        writeString(mobileLink)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EmailGetEmailForBindingResponseDto> =
            object : Parcelable.Creator<EmailGetEmailForBindingResponseDto> {
                // Reads back in the order writeToParcel wrote. Each string may be null, which the
                // nullable fields accept.
                override fun createFromParcel(parcel: Parcel): EmailGetEmailForBindingResponseDto = with(parcel) {
                    EmailGetEmailForBindingResponseDto(
                        email = readString(),
                        webLink = readString(),
                        mobileLink = readString()
                    )
                }

                override fun newArray(size: Int): Array<EmailGetEmailForBindingResponseDto?> = arrayOfNulls(size)
            }
    }
}
