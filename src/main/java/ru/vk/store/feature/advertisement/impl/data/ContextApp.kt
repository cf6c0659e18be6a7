/*
 * Holds a list of app strings and an optional search query, readable from JSON (the query under
 * "search_phrase") and passable through an Android Parcel. writeToParcel writes the list, then a
 * presence flag and the query, and CREATOR reads them back in that same order, so the two must
 * change together.
 */
package ru.vk.store.feature.advertisement.impl.data

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator
import kotlinx.parcelize.parcelableCreator
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public data class ContextApp(
    val apps: List<String>,
    @SerialName("search_phrase")
    val query: QueryDto? = null,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeStringList(apps)
        // The 1 or 0 flag tells the reader whether query bytes follow.
        if (query != null) {
            dest.writeInt(1)
            query.writeToParcel(dest, flags)
        } else {
            dest.writeInt(0)
        }
    }

    public companion object {

        @JvmField
        public val CREATOR: Creator<ContextApp> = object : Creator<ContextApp> {

            override fun createFromParcel(parcel: Parcel): ContextApp = with(parcel) {
                ContextApp(
                    apps = createStringArrayList()!!,
                    query = if (readInt() != 0) {
                        parcelableCreator<QueryDto>().createFromParcel(this)
                    } else {
                        null
                    },
                )
            }

            override fun newArray(size: Int): Array<ContextApp?> = arrayOfNulls(size)
        }
    }
}
