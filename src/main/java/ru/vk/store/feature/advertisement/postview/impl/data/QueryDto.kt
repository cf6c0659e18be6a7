/*
 * Holds one search phrase that kotlinx.serialization can encode and Android can pass through a
 * Parcel; writeToParcel and CREATOR must write and read fields in the same order.
 */
package ru.vk.store.feature.advertisement.postview.impl.data

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
internal data class QueryDto(
    val phrase: String,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        dest.writeString(phrase)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<QueryDto> =
            object : Parcelable.Creator<QueryDto> {
                override fun createFromParcel(parcel: Parcel): QueryDto =
                    QueryDto(
                        phrase = parcel.readString()!!,
                    )

                override fun newArray(size: Int): Array<QueryDto?> = arrayOfNulls(size)
            }
    }
}
