/*
 * A serializable pair of a package name and a purchase flag.
 */
package ru.vk.store.feature.payments.storeapp.impl.data

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * When input has no purchased field, it decodes as false; a missing packageName makes decoding
 * fail.
 */
@Keep
@Serializable
internal data class NetworkPurchasedApp(
    val packageName: String,
    val purchased: Boolean = false,
)
