/*
 * Serializable wire model of an app's purchase state; purchased is false when absent.
 */
package ru.vk.store.feature.appspurchase.data

import kotlinx.serialization.Serializable

@Serializable
internal data class NetworkPurchasedApp(
    val packageName: String,
    val purchased: Boolean = false,
)
