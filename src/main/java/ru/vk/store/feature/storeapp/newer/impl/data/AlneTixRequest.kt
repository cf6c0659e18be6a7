/*
 * Serializable request that pairs a list of app version records with a hash string.
 */
package ru.vk.store.feature.storeapp.newer.impl.data

import kotlinx.serialization.Serializable
import ru.vk.store.feature.storeapp.newer.api.domain.AppVersionInfo

@Serializable
data class AlneTixRequest(
    val content: List<AppVersionInfo>,
    val hash: String
)
