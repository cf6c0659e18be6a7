/*
 * Defines two parcelable verification modes: Web, a singleton that writes one int marker, and
 * App2App, which carries a list of app link strings. Each CREATOR reads fields back in the order
 * they were written.
 */
package com.vk.superapp.verification.account

import android.os.Parcel
import android.os.Parcelable

sealed class VerificationFlow {

    object Web : Parcelable {
        override fun describeContents() = 0
        override fun writeToParcel(
            parcel: Parcel,
            flags: Int
        ) = with(parcel) {
            // The marker is read and discarded by WebCreator, so both sides must keep writing and
            // reading exactly one int.
            writeInt(1)
        }

        @JvmField
        val CREATOR = WebCreator()

        class WebCreator : Parcelable.Creator<Web> {
            // Returns the shared instance; the int is read only to move the parcel position past
            // it.
            override fun createFromParcel(parcel: Parcel): Web = Web.also {
                parcel.readInt()
            }

            override fun newArray(size: Int): Array<Web?> = arrayOfNulls(size)
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            return other is Web
        }

        /**
         * A fixed value matches equals, which treats every Web as equal.
         */
        override fun hashCode(): Int = -219759129

        override fun toString(): String = "Web"
    }

    data class App2App(val appLinks: List<String>) : Parcelable {
        override fun describeContents() = 0
        override fun writeToParcel(
            parcel: Parcel,
            flags: Int
        ) = with(parcel) {
            writeStringList(appLinks)
        }

        companion object {
            @JvmField
            val CREATOR = App2AppCreator()
        }

        class App2AppCreator : Parcelable.Creator<App2App> {
            /**
             * The non-null assertion throws if the parcel holds a null list here.
             */
            override fun createFromParcel(parcel: Parcel): App2App =
                App2App(parcel.createStringArrayList()!!)

            override fun newArray(size: Int): Array<App2App?> = arrayOfNulls(size)
        }
    }
}
