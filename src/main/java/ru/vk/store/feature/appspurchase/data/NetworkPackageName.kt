/*
 * Serializable wire model carrying a single package name.
 */
package ru.vk.store.feature.appspurchase.data

import kotlinx.serialization.Serializable

@Serializable
internal data class NetworkPackageName(
    val packageName: String,
)
