/*
 * An ad scope is either a screen or a selection id, each giving a string value; both serialize and
 * parcel.
 */
package ru.vk.store.feature.advertisement.api.domain

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
sealed interface AdScope : Parcelable {
    val value: String

    companion object

    @Serializable
    @Parcelize
    data class Screen(val screen: AdScreen) : AdScope {
        /**
         * Derived from the enum name, so APP_DETAILS yields app_details.
         */
        override val value
            get() = screen.name.lowercase()
    }

    @Serializable
    @Parcelize
    data class Selection(val id: String) : AdScope {
        override val value
            get() = id
    }
}
