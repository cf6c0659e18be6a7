/*
 * Impression record for an ad slot that can be both JSON-serialized and parcelled. The parcel
 * layout is slot id, format name, count, scope and position, and CREATOR reads them back in that
 * same order.
 */
package ru.vk.store.feature.advertisement.impl.data

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
internal data class AdImpressionDto(
    val slotid: String,
    val format: AdFormatDto,
    val count: Int = 1,
    val scope: String?,
    val position: Int,
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(slotid)
        // The format writes only its name string, so CREATOR must read it back at exactly this
        // position.
        format.writeToParcel(parcel, flags)
        parcel.writeInt(count)
        parcel.writeString(scope)
        parcel.writeInt(position)
    }

    companion object {
        @JvmField
        @Suppress("unused")
        val CREATOR = object : Parcelable.Creator<AdImpressionDto> {
            // Reads fields in write order; a null slot id fails the assertion, while a null scope
            // round-trips because Parcel string writes accept null.
            override fun createFromParcel(parcel: Parcel) = AdImpressionDto(
                slotid = parcel.readString()!!,
                format = AdFormatDto.CREATOR.createFromParcel(parcel),
                count = parcel.readInt(),
                scope = parcel.readString(),
                position = parcel.readInt(),
            )

            override fun newArray(size: Int) = arrayOfNulls<AdImpressionDto>(size)
        }
    }
}
