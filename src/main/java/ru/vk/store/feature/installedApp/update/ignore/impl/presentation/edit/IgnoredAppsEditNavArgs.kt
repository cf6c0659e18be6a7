/*
 * Passes the ignored package names to the edit screen as navigation arguments, serializable
 * through kotlinx and parcelable by hand.
 */
package ru.vk.store.feature.installedApp.update.ignore.impl.presentation.edit

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable
import ru.vk.store.util.navigation.BaseArgs

@Serializable
internal data class IgnoredAppsEditNavArgs(
    val ignoredApps: List<String>,
) : BaseArgs(), Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Only the list is written, so createFromParcel must read back exactly one string list.
        dest.writeStringList(ignoredApps)
    }

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR = object : Parcelable.Creator<IgnoredAppsEditNavArgs> {
            // The non-null list written above makes the !! hold for parcels produced by
            // writeToParcel.
            override fun createFromParcel(parcel: Parcel): IgnoredAppsEditNavArgs =
                IgnoredAppsEditNavArgs(parcel.createStringArrayList()!!)

            override fun newArray(size: Int): Array<IgnoredAppsEditNavArgs?> = arrayOfNulls(size)
        }
    }
}
