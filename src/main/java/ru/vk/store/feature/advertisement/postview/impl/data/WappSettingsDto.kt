/*
 * Carries one integer delay setting that kotlinx.serialization can decode and that Android can
 * write to a Parcel and read back as a single Int.
 */
package ru.vk.store.feature.advertisement.postview.impl.data

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
internal data class WappSettingsDto(
    val delay: Int,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        dest.writeInt(delay)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WappSettingsDto> =
            object : Parcelable.Creator<WappSettingsDto> {
                override fun createFromParcel(parcel: Parcel): WappSettingsDto =
                    WappSettingsDto(delay = parcel.readInt())

                override fun newArray(size: Int): Array<WappSettingsDto?> = arrayOfNulls(size)
            }
    }
}
