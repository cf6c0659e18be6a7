/*
 * Holds the show and click delays in milliseconds, read from JSON and sent through an Android
 * Parcel as two plain ints.
 */
package ru.vk.store.feature.advertisement.postview.impl.data

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
internal data class DelayParamsDto(
    val showDelayMs: Int,
    val clickDelayMs: Int,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            // The write order must match the reads in CREATOR, show first and then click. If
            // either side swaps them, values such as show 500 and click 1000 come back as show
            // 1000 and click 500, with no error.
            writeInt(showDelayMs)
            writeInt(clickDelayMs)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DelayParamsDto> {
            override fun createFromParcel(parcel: Parcel): DelayParamsDto {
                return DelayParamsDto(
                    showDelayMs = parcel.readInt(),
                    clickDelayMs = parcel.readInt(),
                )
            }

            override fun newArray(size: Int): Array<DelayParamsDto?> = arrayOfNulls(size)
        }
    }
}
