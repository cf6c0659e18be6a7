/*
 * Holds the selection details screen arguments. By default these give a WITHOUT_COVER screen with
 * no parent app name and no extra analytics. They are written to a Parcel by hand: the type as its
 * constant name, the nullable parentAppName, then the map size followed by key and value strings.
 * createToSelectionDetailsArgs reads them back in that same order.
 */
package ru.vk.store.feature.storeapp.selection.details.api.presentation

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable
import ru.vk.store.util.navigation.BaseArgs

/**
 * @param type тип экрана
 * @param parentAppName имя родительского приложения
 */
@Serializable
data class SelectionDetailsArgs(
    val type: SelectionDetailsType = SelectionDetailsType.WITHOUT_COVER,
    val parentAppName: String? = null,
    val extraAnalytics: Map<String, String> = emptyMap(),
) : BaseArgs() {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.applyFrom(this)

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SelectionDetailsArgs> {
            override fun createFromParcel(parcel: Parcel) = parcel.createToSelectionDetailsArgs()

            override fun newArray(size: Int) = arrayOfNulls<SelectionDetailsArgs?>(size)
        }

        private fun Parcel.applyFrom(args: SelectionDetailsArgs) = with(args) {
            writeString(type.name)
            writeString(parentAppName)
            // размер карты, затем пары ключ-значение
            writeInt(extraAnalytics.size)
            // Entries are written in map iteration order, and the reader's LinkedHashMap keeps
            // that order. For example, mapOf("a" to "1") writes 1, "a", "1".
            for ((key, value) in extraAnalytics) {
                writeString(key)
                writeString(value)
            }
        }

        // Needed because a LinkedHashMap<String?, String?> is cast to Map<String, String>. Due to
        // erasure, the element types are not checked at runtime.
        @Suppress("UNCHECKED_CAST")
        private fun Parcel.createToSelectionDetailsArgs() = SelectionDetailsArgs(
            type = readString()!!.let(SelectionDetailsType::valueOf),
            parentAppName = readString(),
            extraAnalytics = readInt().let { size ->
                LinkedHashMap<String?, String?>(size).apply {
                    // Arguments are evaluated left to right, so the key is read before its value.
                    // A repeated key keeps the later value.
                    repeat(size) { put(readString(), readString()) }
                }
            } as Map<String, String>,
        )
    }
}
