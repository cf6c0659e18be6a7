/*
 * A Media3 metadata entry that carries one string value and can be parcelled. Only that string is
 * written, and the creator rebuilds the entry from it.
 */
package one.video.exo.datasource.dash.parser

import android.os.Parcel
import android.os.Parcelable
import androidx.media3.common.Metadata

class VKServerQuality(val value: String) : Metadata.Entry, Parcelable {
    companion object {
        @JvmField
        val CREATOR = VKServerQualityCreator()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeString(value)

    class VKServerQualityCreator : Parcelable.Creator<VKServerQuality> {
        override fun createFromParcel(parcel: Parcel): VKServerQuality =
            VKServerQuality(parcel.readString().orEmpty())

        override fun newArray(size: Int): Array<VKServerQuality?> = arrayOfNulls(size)
    }
}
