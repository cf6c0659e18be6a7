/*
 * Carries a category's server name and display name between screens. It can be serialized with
 * kotlinx.serialization and is also Parcelable, with a hand-written parcel layout.
 */
package ru.vk.store.feature.storeapp.category.list.tv.api.presentation

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable
import ru.vk.store.util.navigation.BaseArgs

@Serializable
data class CategoryListArgs(
    val categoryServerName: String,
    val categoryName: String
) : BaseArgs() {

    override fun describeContents(): Int = 0

    /**
     * Writes the two strings in a fixed order, and createFromParcel must read them back in that
     * same order; if only one side were reordered, the names would swap.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(categoryServerName)
        dest.writeString(categoryName)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CategoryListArgs> = ParcelCreator()
    }

    class ParcelCreator : Parcelable.Creator<CategoryListArgs> {

        override fun createFromParcel(parcel: Parcel): CategoryListArgs {
            // The !! throws if a string reads back as null, so both fields must have been written
            // as non-null values.
            return CategoryListArgs(
                categoryServerName = parcel.readString()!!,
                categoryName = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<CategoryListArgs?> = arrayOfNulls(size)
    }
}
