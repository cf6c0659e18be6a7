/*
 * Holds one privacy data type; description defaults to null, so decoding accepts input lacking
 * that field.
 */
package ru.vk.store.feature.storeapp.details.api.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
public data class PrivacyDataType(
    val name: String,
    val description: String? = null,
) : Parcelable
