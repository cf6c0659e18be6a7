/*
 * Maps a label DTO to AppLabel and reads one Parcelable from a Parcel into a list.
 */
package app.util

import android.os.Parcel
import android.os.Parcelable
import app.install.download.AppLabel
import ru.vk.store.feature.storeapp.install.impl.data.download.AppLabelDto

internal fun toLabelModel(dto: AppLabelDto): AppLabel = AppLabel(dto.label, dto.locale)

fun Class<*>.readParcelableInto(parcel: Parcel, values: ArrayList<Any?>, position: Int): Int {
    values.add(parcel.readParcelable<Parcelable>(classLoader))
    // Returns the next position, so a read at 2 returns 3; the read uses the receiver class's
    // loader.
    return position + 1
}
