/*
 * Wraps a single phrase, serializable to JSON and parcelable for Android bundles.
 */
package ru.vk.store.feature.advertisement.impl.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class QueryDto(
    val phrase: String,
) : Parcelable
