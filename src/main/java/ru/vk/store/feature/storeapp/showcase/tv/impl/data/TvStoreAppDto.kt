package ru.vk.store.feature.storeapp.showcase.tv.impl.data

import kotlinx.serialization.Serializable
import ru.vk.store.feature.storeapp.api.domain.AppType

/**
 * minSdkVersion and bannerUrl may be absent; any other missing field fails decoding.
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
    val versionCode: Long
)
