/*
 * Holds the arguments for the review action chooser screen and writes them to a Parcel by hand.
 * writeToParcel hands off to applyFrom, and CREATOR rebuilds through
 * createToMyAppReviewActionChooserArgs. Both must keep one field order: packageName, reviewId, a
 * channel flag with an optional name, then text.
 */
package ru.vk.store.feature.storeapp.review.my.action.api.presentation

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable
import ru.vk.store.feature.storeapp.testingchannel.api.domain.TestingChannel
import ru.vk.store.util.navigation.BaseArgs

/**
 * @param packageName пакет приложения
 * @param reviewId идентификатор отзыва
 * @param testingChannel канал тестирования
 * @param text текст отзыва
 */
@Serializable
data class MyAppReviewActionChooserArgs(
    val packageName: String,
    val reviewId: Long,
    val testingChannel: TestingChannel?,
    val text: String,
) : BaseArgs() {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.applyFrom(this)

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MyAppReviewActionChooserArgs> {
            override fun createFromParcel(parcel: Parcel) = parcel.createToMyAppReviewActionChooserArgs()

            override fun newArray(size: Int) = arrayOfNulls<MyAppReviewActionChooserArgs?>(size)
        }

        // Each write here is matched one for one by a read in
        // createToMyAppReviewActionChooserArgs. Reordering or adding a write without the matching
        // read shifts every later value.
        private fun Parcel.applyFrom(args: MyAppReviewActionChooserArgs) = with(args) {
            writeString(packageName)
            writeLong(reviewId)
            // 0 - канал отсутствует, 1 - далее следует имя канала
            if (testingChannel == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // The channel is stored by its constant name and restored with valueOf, which
                // throws on a name it does not know.
                writeString(testingChannel.name)
            }
            writeString(text)
        }

        // When the flag reads 0, the channel is null and no name string is consumed. The next
        // readString then returns text.
        private fun Parcel.createToMyAppReviewActionChooserArgs() = MyAppReviewActionChooserArgs(
            packageName = readString()!!,
            reviewId = readLong(),
            testingChannel = if (readInt() == 0) null else TestingChannel.valueOf(readString()!!),
            text = readString()!!,
        )
    }
}
