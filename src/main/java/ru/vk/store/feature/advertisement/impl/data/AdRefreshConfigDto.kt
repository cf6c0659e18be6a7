/*
 * Ad refresh settings that serialize and parcel; absent keys default to null mode, deduplication
 * on and no selected slots.
 */
package ru.vk.store.feature.advertisement.impl.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
internal data class AdRefreshConfigDto(
    val requestMode: String? = null,
    val deduplicateEnabled: Boolean = true,
    val selectedSlotIds: List<Int> = emptyList(),
) : Parcelable
