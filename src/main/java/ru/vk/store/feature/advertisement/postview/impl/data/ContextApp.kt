/*
 * Holds a list of app strings and an optional search phrase, which JSON reads from
 * "search_phrase". It can also be sent as an Android Parcel, so writeToParcel and CREATOR must
 * stay in the same order: the string list, then an int flag, then the QueryDto fields only when
 * the flag is 1.
 */
package ru.vk.store.feature.advertisement.postview.impl.data

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class ContextApp(
    val apps: List<String>,
    @SerialName("search_phrase")
    val query: QueryDto? = null,
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeStringList(apps)

            // The flag comes before the query so the reader knows whether QueryDto fields follow.
            // Without it, the reader would get out of step with the parcel.
            if (query == null) {
                writeInt(0) // 0 = null
            } else {
                writeInt(1) // 1 = not null
                query.writeToParcel(dest, flags)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ContextApp> {
            override fun createFromParcel(parcel: Parcel): ContextApp {
                return ContextApp(
                    apps = parcel.createStringArrayList()!!,
                    query = if (parcel.readInt() == 0) null else QueryDto.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<ContextApp?> = arrayOfNulls(size)
        }
    }
}
