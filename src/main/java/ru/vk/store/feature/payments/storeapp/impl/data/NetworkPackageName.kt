/*
 * A serializable wrapper around a single package name.
 */
package ru.vk.store.feature.payments.storeapp.impl.data

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * Keep stops code shrinking from removing or renaming this class, and packageName must be present
 * when decoding.
 */
@Keep
@Serializable
internal data class NetworkPackageName(
    val packageName: String,
)
