/*
 * Holds one app entry read through kotlinx.serialization; only appId, packageName and versionCode
 * are required, and the other fields take their defaults when missing.
 */
package ru.vk.store.feature.storeapp.list.impl.data

import ru.vk.store.feature.storeapp.api.domain.AppType
import kotlinx.serialization.Serializable
import api.serialization.SafeListSerializer

/**
 * Rating fields default to null rather than zero, so an absent rating stays distinct from a real
 * zero value.
 */
@Serializable
internal data class ListAppDto(
    val appId: Long,
    val packageName: String,
    val versionCode: Long,
    val appName: String = "",
    val appType: AppType = AppType.MAIN,
    val shortDescription: String = "",
    @Serializable(with = SafeListSerializer::class)
    val categories: List<String> = emptyList(),
    val iconUrl: String = "",
    val banner: String = "",
    val averageUserRating: Double? = null,
    val totalRatings: Int? = null,
    val price: Int = 0,
)
