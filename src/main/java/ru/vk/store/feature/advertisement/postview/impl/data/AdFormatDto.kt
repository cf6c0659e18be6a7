/*
 * A single ad format enum that works with both kotlinx serialization and Android Parcels.
 */
package ru.vk.store.feature.advertisement.postview.impl.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
enum class AdFormatDto : Parcelable {
    /**
     * Encoded as "native", not "NATIVE".
     */
    @SerialName("native") NATIVE,
}
