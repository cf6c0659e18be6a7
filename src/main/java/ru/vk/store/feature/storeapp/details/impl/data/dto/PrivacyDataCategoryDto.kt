/*
 * Serializable privacy data category holding a name, an icon URL and the data types it groups.
 */
package ru.vk.store.feature.storeapp.details.impl.data.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PrivacyDataCategoryDto(
    val name: String,
    val iconUrl: String,

    @SerialName("privacyDataList")
    val privacyDataTypes: List<PrivacyDataTypeDto>,
)
