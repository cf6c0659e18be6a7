/*
 * Carries a list of package names through both kotlinx serialization and Android Parcel.
 * writeToParcel and CREATOR must write and read the same single string list, in the same order.
 */
package ru.vk.store.feature.storeapp.install.api.presentation

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class InstallAppsNotificationArgs(
    val packageNames: List<String> = emptyList(),
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeStringList(packageNames)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InstallAppsNotificationArgs> =
            object : Parcelable.Creator<InstallAppsNotificationArgs> {
                // The !! relies on writeToParcel always writing the non-null packageNames list.
                override fun createFromParcel(parcel: Parcel) = InstallAppsNotificationArgs(
                    packageNames = parcel.createStringArrayList()!!
                )

                override fun newArray(size: Int): Array<InstallAppsNotificationArgs?> = arrayOfNulls(size)
            }
    }
}
