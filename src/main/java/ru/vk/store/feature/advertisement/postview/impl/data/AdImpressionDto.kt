/*
 * An impression record of slot id, format and count that is both serializable and Parcelable.
 */
package ru.vk.store.feature.advertisement.postview.impl.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class AdImpressionDto(
    val slotid: String,
    val format: AdFormatDto,
    val count: Int = 1,
) : Parcelable
