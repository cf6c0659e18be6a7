/*
 * Parcelable holder for one playlist uid read from JSON key "uid"; the parcel carries only that
 * string, so writing and reading stay a single matching field.
 */
package com.vk.api.generated.video.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class VideoAiAssistantTemporaryPlaylistDto(
    @SerializedName("uid")
    val uid: String,
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * Writes just uid; createFromParcel reads the same single string back with !!, which holds
     * because uid is non-null when written.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(uid)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VideoAiAssistantTemporaryPlaylistDto> = object : Parcelable.Creator<VideoAiAssistantTemporaryPlaylistDto> {
            override fun createFromParcel(parcel: Parcel) = VideoAiAssistantTemporaryPlaylistDto(
                uid = parcel.readString()!!,
            )

            override fun newArray(size: Int) = arrayOfNulls<VideoAiAssistantTemporaryPlaylistDto>(size)
        }
    }
}
