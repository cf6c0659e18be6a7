package ru.vk.store.feature.storeapp.details.api.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import api.serialization.SafeListSerializer

/**
 * Serializable for decoding and Parcelable for passing between screens; the types list decodes
 * through SafeListSerializer.
 */
@Serializable
@Parcelize
public data class PrivacyDataCategory(
    public val name: String,
    public val iconUrl: String?,
    @Serializable(with = SafeListSerializer::class)
    public val privacyDataTypes: List<PrivacyDataType>,
) : Parcelable
