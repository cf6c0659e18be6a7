/*
 * Carries one app entry of a category listing as kotlinx.serialization decodes it.
 */
package ru.vk.store.feature.storeapp.category.list.tv.impl.data

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import ru.vk.store.feature.storeapp.api.domain.AppType
import api.serialization.SafeListSerializer

/**
 * Only appId, packageName and versionCode are required; each other missing key takes its default,
 * so an absent rating stays null rather than zero, and categories is decoded with
 * SafeListSerializer.
 */
@Serializable
@Keep
internal data class CategoryAppDto(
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
    val price: Int = 0
)
