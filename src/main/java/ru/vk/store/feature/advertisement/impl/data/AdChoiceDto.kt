/*
 * Ad-choice data for an advertisement, decoded from JSON by kotlinx.serialization and passed as a
 * Parcelable; every field may be absent.
 */
package ru.vk.store.feature.advertisement.impl.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class AdChoiceDto(
    val clickLink: String?,
    val closeActionText: String?,
    val closeUrl: String?,
    val iconLink: String?,
    val options: List<AdChoiceOptionDto>?
) : Parcelable
