/*
 * Holds the package name and an optional comment ID for the app review screen as arguments that
 * kotlinx.serialization can serialize and Android can parcel. writeToParcel writes the package
 * name and then the comment ID, and CREATOR reads them back in that same order, so any change to
 * one side must be made on both.
 */
package ru.vk.store.feature.storeapp.review.list.api.presentation.deprecated

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable
import ru.vk.store.feature.storeapp.review.api.domain.AppReviewCommentId
import ru.vk.store.util.navigation.BaseArgs

/**
 * Args to app review screen.
 *
 * @property packageName              Package name of viewing app.
 * @property commentIdToScroll        ID of comment to scroll when the screen is opened.
 */
@Serializable
public data class AppReviewsArgs(
    public val packageName: String,
    public val commentIdToScroll: AppReviewCommentId? = null,
) : BaseArgs() {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeString(packageName)
            // A null comment ID is written as a null parcelable and read back as null.
            writeParcelable(commentIdToScroll, flags)
        }
    }

    public companion object {
        @Suppress("unused")
        @JvmField
        public val CREATOR: Parcelable.Creator<AppReviewsArgs> = object :
            Parcelable.Creator<AppReviewsArgs> {
            // packageName cannot be null, so readString()!! relies on the parcel holding the
            // string that writeToParcel stored first.
            override fun createFromParcel(parcel: Parcel): AppReviewsArgs = with(parcel) {
                return@with AppReviewsArgs(
                    packageName = readString()!!,
                    commentIdToScroll = readParcelable<AppReviewCommentId>(AppReviewsArgs::class.java.classLoader),
                )
            }

            override fun newArray(size: Int): Array<AppReviewsArgs?> = arrayOfNulls(size)
        }
    }
}
