/*
 * Carries one native ad record that kotlinx.serialization can decode and that Android can pass
 * between components as a Parcelable. The Parcelable format is written by hand: writeToParcel
 * writes every property in declaration order, and CREATOR.createFromParcel reads them back by
 * position in the same order. Any added, removed or reordered property must change both sides
 * together, or every later value is read from the wrong bytes. Nullable non-string values are
 * preceded by a presence int, where 0 means null and 1 means a value follows. Strings and string
 * lists rely on the Parcel's own null encoding.
 */
package ru.vk.store.feature.advertisement.impl.data

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import kotlinx.serialization.Serializable

/**
 * Properties with default values may be missing from serialized input and take those defaults.
 * creativeid and format have no default and are non-null, so input must always supply them.
 */
@Serializable
data class AdNativeDto(
    val adChoices: AdChoiceDto?,
    val advertisingLabel: String?,
    val agerestrictions: String?,
    val campaignid: String?,
    val click: String?,
    val clicktrackers: List<String>?,
    val conversion: String?,
    val creativeid: String,
    val ctatext: String?,
    val description: String?,
    val iconUrl: String?,
    val imgUrl: String?,
    val imageproxy: Boolean?,
    val impression: String?,
    val imptrackers: List<String>?,
    val load: String?,
    val packageName: String? = null,
    val price: Float?,
    val seat: String?,
    val slotid: String?,
    val title: String?,
    val url: String?,
    val disclaimer: String?,
    val isReengagement: Boolean?,
    val fallback: String?,
    val erid: String?,
    val advertiserInfo: String?,
    val source: String?,
    val format: String,
    val width: Int?,
    val height: Int?,
    val isPromo: Boolean = false,
    val appLabels: List<PromoAppLabelDto>?,
    val searchAdsExpandable: Boolean = false,
    val smallBanner: Boolean = false,
    val sdkSource: String? = null,
    val isContextualAd: Boolean = false,
    val showPlayable: String? = null,
    val redirectPlayable: String? = null,
    val closePlayable: String? = null,
    val clickoutOpenType: String? = null,
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AdNativeDto> =
            object : Parcelable.Creator<AdNativeDto> {
                // Constructor arguments are read positionally, so their order is the parcel
                // layout. The `!!` on creativeid and format makes a parcel holding null in those
                // slots fail with a NullPointerException instead of producing an object.
                override fun createFromParcel(parcel: Parcel) =
                    AdNativeDto(
                        if (parcel.readInt() == 0) null else parcelableCreator<AdChoiceDto>().createFromParcel(parcel),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.createStringArrayList(),
                        parcel.readString(),
                        parcel.readString()!!,
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                        parcel.readString(),
                        parcel.createStringArrayList(),
                        parcel.readString(),
                        parcel.readString(),
                        if (parcel.readInt() == 0) null else parcel.readFloat(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString()!!,
                        if (parcel.readInt() == 0) null else parcel.readInt(),
                        if (parcel.readInt() == 0) null else parcel.readInt(),
                        parcel.readInt() != 0,
                        if (parcel.readInt() == 0) null else {
                            // A presence flag of 1 is followed by a count and then that many label
                            // records. For example, 1, 2, label, label yields a two-element list,
                            // while a single 0 yields null and reads no count.
                            val length = parcel.readInt()
                            val result = ArrayList<PromoAppLabelDto>(length)
                            for (i in 0 until length) {
                                result.add(parcelableCreator<PromoAppLabelDto>().createFromParcel(parcel))
                            }
                            result
                        },
                        parcel.readInt() != 0,
                        parcel.readInt() != 0,
                        parcel.readString(),
                        parcel.readInt() != 0,
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                    )

                // Used by the framework when unparceling arrays; every slot starts out null.
                override fun newArray(size: Int) = arrayOfNulls<AdNativeDto?>(size)
            }
    }

    /**
     * 0 declares that the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The flag int lets the reader tell a missing adChoices apart from the nested record's
        // first bytes.
        if (adChoices == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            adChoices.writeToParcel(dest, flags)
        }
        dest.writeString(advertisingLabel)
        dest.writeString(agerestrictions)
        dest.writeString(campaignid)
        dest.writeString(click)
        dest.writeStringList(clicktrackers)
        dest.writeString(conversion)
        dest.writeString(creativeid)
        dest.writeString(ctatext)
        dest.writeString(description)
        dest.writeString(iconUrl)
        dest.writeString(imgUrl)
        // A nullable Boolean takes one or two ints: null writes 0, true writes 1 then 1, and false
        // writes 1 then 0. The reader's `readInt() != 0` reverses this.
        if (imageproxy == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (imageproxy) 1 else 0)
        }
        dest.writeString(impression)
        dest.writeStringList(imptrackers)
        dest.writeString(load)
        dest.writeString(packageName)
        // The float is written only after flag 1, so a null price uses just one int slot.
        if (price == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeFloat(price)
        }
        dest.writeString(seat)
        dest.writeString(slotid)
        dest.writeString(title)
        dest.writeString(url)
        dest.writeString(disclaimer)
        if (isReengagement == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isReengagement) 1 else 0)
        }
        dest.writeString(fallback)
        dest.writeString(erid)
        dest.writeString(advertiserInfo)
        dest.writeString(source)
        dest.writeString(format)
        // width and height each get their own flag, so either one can be null independently.
        if (width == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(width)
        }
        if (height == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(height)
        }
        // isPromo is non-null, so there is no presence flag, only 1 or 0. The other non-null
        // Booleans below are encoded the same way.
        dest.writeInt(if (isPromo) 1 else 0)
        if (appLabels == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The size is written before the elements so the reader knows how many records to read
            // and can presize its ArrayList.
            dest.writeInt(appLabels.size)
            appLabels.forEach { it.writeToParcel(dest, flags) }
        }
        dest.writeInt(if (searchAdsExpandable) 1 else 0)
        dest.writeInt(if (smallBanner) 1 else 0)
        dest.writeString(sdkSource)
        dest.writeInt(if (isContextualAd) 1 else 0)
        dest.writeString(showPlayable)
        dest.writeString(redirectPlayable)
        dest.writeString(closePlayable)
        // clickoutOpenType is the last value written, and createFromParcel reads it as the final
        // argument.
        dest.writeString(clickoutOpenType)
    }
}
