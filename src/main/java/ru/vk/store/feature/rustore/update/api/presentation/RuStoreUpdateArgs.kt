/*
 * Holds an update's version code, size and immediate flag, and is both kotlinx-serializable and a
 * Parcelable through a hand-written CREATOR.
 */
package ru.vk.store.feature.rustore.update.api.presentation

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable
import ru.vk.store.util.navigation.BaseArgs

@Serializable
data class RuStoreUpdateArgs(
    val versionCode: Long,
    val size: Long,
    val immediateUpdate: Boolean,
) : BaseArgs() {
    override fun describeContents(): Int = 0
    /**
     * Write order must match createFromParcel: two longs, then the flag as an int.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(versionCode)
        dest.writeLong(size)
        dest.writeInt(if (immediateUpdate) 1 else 0)
    }

    @Suppress("unused")
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RuStoreUpdateArgs> = object : Parcelable.Creator<RuStoreUpdateArgs> {
            // Reads in write order; any nonzero int becomes true, so the 1 written for true
            // restores immediateUpdate = true.
            override fun createFromParcel(parcel: Parcel) = RuStoreUpdateArgs(
                versionCode = parcel.readLong(),
                size = parcel.readLong(),
                immediateUpdate = parcel.readInt() != 0
            )

            override fun newArray(size: Int): Array<RuStoreUpdateArgs?> = arrayOfNulls(size)
        }
    }
}
