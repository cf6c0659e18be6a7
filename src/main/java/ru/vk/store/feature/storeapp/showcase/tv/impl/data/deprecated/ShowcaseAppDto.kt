/*
 * Describes one app entry in a TV showcase, built by kotlinx.serialization; only appId,
 * packageName and versionCode must be present, while absent fields take defaults.
 */
package ru.vk.store.feature.storeapp.showcase.tv.impl.data.deprecated

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import ru.vk.store.feature.storeapp.api.domain.AppType
import api.serialization.SafeListSerializer

/**
 * Keep stops code shrinking from removing this class.
 */
@Keep
@Serializable
internal data class ShowcaseAppDto(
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
