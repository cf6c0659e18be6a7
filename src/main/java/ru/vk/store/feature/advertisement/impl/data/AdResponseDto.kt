/*
 * Ad response holding a nullable publisher id and a nullable list of native ads, both serializable
 * and parcelable.
 */
package ru.vk.store.feature.advertisement.impl.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
internal data class AdResponseDto(
    val publisherid: String?,
    val native: List<AdNativeDto>?,
) : Parcelable
