/*
 * Response model that is both kotlinx-serializable and Parcelable; both fields are nullable, so
 * either may be absent.
 */
package ru.vk.store.feature.advertisement.postview.impl.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
internal data class AdResponseDto(
    val native: List<AdNativeDto>?,
    val wappSettings: WappSettingsDto?,
) : Parcelable
