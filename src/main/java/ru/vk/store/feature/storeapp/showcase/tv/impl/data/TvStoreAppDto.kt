package ru.vk.store.feature.storeapp.showcase.tv.impl.data

import kotlinx.serialization.Serializable
import ru.vk.store.feature.storeapp.api.domain.AppType

/**
 * minSdkVersion, bannerUrl and categories may be absent; any other missing field fails decoding.
 */
@Serializable
data class TvStoreAppDto(
    val id: Long,
    val name: String,
    val packageName: String,
    val minSdkVersion: Int? = null,
    val description: String,
    val iconUrl: String,
    val bannerUrl: String = "",
    val appType: AppType,
    val categories: List<String> = emptyList(),
    val versionCode: Long
)
