/*
 * Groups privacy data types under a category name with an optional icon URL, and can be both
 * parcelled and serialized.
 */
package ru.vk.store.feature.storeapp.details.privacy.api.domain

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class PrivacyDataCategory(
    val name: String,
    val iconUrl: String?,
    val privacyDataTypes: List<PrivacyDataType>,
) : Parcelable
