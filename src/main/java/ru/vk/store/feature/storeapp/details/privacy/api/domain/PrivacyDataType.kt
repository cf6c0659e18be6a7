/*
 * One named privacy data type; a missing description in serialized input decodes as null.
 */
package ru.vk.store.feature.storeapp.details.privacy.api.domain

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class PrivacyDataType(
    val name: String,
    val description: String? = null,
) : Parcelable
