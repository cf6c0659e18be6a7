/*
 * Identifies where a personal recommendation request came from, as a sealed type that works with
 * both kotlinx.serialization and Android Parcel. Each subtype writes its fields to a Parcel by
 * hand, and its CREATOR reads them back in the same order. sourceName is stored as the enum
 * constant's name and restored with valueOf.
 */
package ru.vk.store.feature.storeapp.recommendation.personal.api.presentation

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
sealed class PersonalRecommendationSource : Parcelable {

    /**
     * Each subtype defaults this to its own constant, but a caller can pass a different one.
     */
    abstract val sourceName: PersonalRecommendationSourceType

    @Serializable
    data class AppDetails(
        val packageName: String,
        override val sourceName: PersonalRecommendationSourceType = PersonalRecommendationSourceType.APP_DETAILS,
    ) : PersonalRecommendationSource() {
        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(packageName)
            // createFromParcel reads packageName first and then the name, so changing this order
            // would swap the values on read.
            dest.writeString(sourceName.name)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<AppDetails> {
                override fun createFromParcel(parcel: Parcel) = AppDetails(
                    parcel.readString()!!,
                    PersonalRecommendationSourceType.valueOf(parcel.readString()!!),
                )

                override fun newArray(size: Int) = arrayOfNulls<AppDetails>(size)
            }
        }
    }

    @Serializable
    data class Search(
        override val sourceName: PersonalRecommendationSourceType = PersonalRecommendationSourceType.SEARCH,
    ) : PersonalRecommendationSource() {

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Search and Mine have no other fields, so their parcel holds this single string.
            dest.writeString(sourceName.name)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Search> {
                override fun createFromParcel(parcel: Parcel) = Search(
                    PersonalRecommendationSourceType.valueOf(parcel.readString()!!),
                )

                override fun newArray(size: Int) = arrayOfNulls<Search>(size)
            }
        }
    }

    @Serializable
    data class Mine(
        override val sourceName: PersonalRecommendationSourceType = PersonalRecommendationSourceType.MY,
    ) : PersonalRecommendationSource() {

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(sourceName.name)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Mine> {
                override fun createFromParcel(parcel: Parcel) = Mine(
                    PersonalRecommendationSourceType.valueOf(parcel.readString()!!),
                )

                override fun newArray(size: Int) = arrayOfNulls<Mine>(size)
            }
        }
    }
}
