/*
 * One privacy data entry; @SerialName maps the wire keys dataType and dataTypeName onto type and
 * name.
 */
package ru.vk.store.feature.storeapp.details.impl.data.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PrivacyDataTypeDto(
    @SerialName("dataType")
    val type: String,

    @SerialName("dataTypeName")
    val name: String,
)
